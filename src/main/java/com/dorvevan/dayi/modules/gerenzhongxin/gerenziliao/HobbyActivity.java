/*
 * Edits the free-text hobby field of a profile copy passed in as the Parcelable "data" extra. The
 * text box starts with the stored value and can be cleared with one button. Confirm closes at once
 * when the text is unchanged; otherwise it sends the text with the chosen visibility through
 * xiuGaiGeRenXinXi, and changeHandler returns the updated copy on success. The visibility starts
 * as Public and is replaced by the server's interest setting when getUserQuanXian answers. A menu
 * pick overrides both, and profileChosen keeps the reply from undoing it.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;
import com.dorvevan.dayi.bean.entity.wode.XiuGaiGeRenXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class HobbyActivity extends DaYiActivity implements View.OnClickListener {

   private ImageView iv_return, iv_quxiao;
   private TextView tv_confirm, tv_profile;
   private GeRenXinXiList geRenXinXiList;
   private EditText et_value;
   /**
    * Defaults to Public, so a confirm before the permission reply still sends a level.
    */
   private Profile profile = Profile.Public;
   private boolean profileChosen;
   /**
    * The text captured at send time; the success handler stores this rather than the box, so edits
    * made while the request runs are not recorded.
    */
   private String sentValue;
   private WoDe woDe;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      woDe = new WoDeImpl(this);
      setContentView(R.layout.activity_gerenzhongxin_gerenziliao_hobby);
      iv_return = (ImageView) findViewById(R.id.iv_return);
      iv_quxiao = (ImageView) findViewById(R.id.iv_quxiao);
      tv_profile = (TextView) findViewById(R.id.tv_profile);
      tv_confirm = (TextView) findViewById(R.id.tv_confirm);
      et_value = (EditText) findViewById(R.id.et_value);
      iv_quxiao.setOnClickListener(this);
      iv_return.setOnClickListener(this);
      tv_profile.setOnClickListener(this);
      tv_confirm.setOnClickListener(this);

      geRenXinXiList = getIntent().getParcelableExtra("data");
      et_value.setText(geRenXinXiList.hobby);

      woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {

         @Override
         public void loadProfile(QuanXianInfo quanXianInfo) {
            if (profileChosen) {
               return;
            }
            profile = Profile.parse(quanXianInfo.interest);
            tv_profile.setText(profile.name);
         }

      });
   }

   @Override
   public void onClick(View v) {
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      switch (v.getId()) {
      case R.id.iv_return:
         finish();
         break;

      case R.id.tv_confirm:
         // TextUtils.equals compares characters, so the String and the Editable match when their
         // text is the same. A null stored hobby never matches, even an empty box, so that case
         // always sends.
         if (TextUtils.equals(geRenXinXiList.hobby, et_value.getEditableText())) {
            finish();
         } else {
            sentValue = et_value.getEditableText().toString();
            woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this), sentValue,
                  Type.Hobby, profile, changeHandler);
         }
         break;
      case R.id.tv_profile:
         openOptionsMenu();
         break;
      case R.id.iv_quxiao:
         // Clears the box only; nothing is sent until confirm.
         et_value.setText(null);
         break;
      }
   }

   /**
    * On errorcode "0" the local copy takes the text that was sent and is returned to the caller.
    * Other codes and failures leave the screen open.
    */
   private  DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> changeHandler = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, XiuGaiGeRenXinXi response) {
         if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
            geRenXinXiList.hobby=sentValue;
            showMessage(HobbyActivity.this, "修改成功");
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", geRenXinXiList));
            finish();
         } else {
            // A non-zero errorcode shows the same failure message as a network error.
            showMessage(HobbyActivity.this, "修改失败");
         }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
            XiuGaiGeRenXinXi errorResponse) {
         showMessage(HobbyActivity.this, "修改失败");
      }
   };

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.profile, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {

      // Each item sets profile and its label and marks the choice as made; the super call supplies
      // the return value.
      switch (item.getItemId()) {

      case R.id.menu_all:
         profileChosen = true;
         profile = Profile.Public;
         tv_profile.setText(profile.name);
         break;
      case R.id.menu_friends:
         profileChosen = true;
         profile = Profile.Friends;
         tv_profile.setText(profile.name);
         break;
      case R.id.menu_identity:
         profileChosen = true;
         profile = Profile.Registered;
         tv_profile.setText(profile.name);
         break;
      case R.id.menu_secret:
         profileChosen = true;
         profile = Profile.Secret;
         tv_profile.setText(profile.name);
         break;
      }

      return super.onOptionsItemSelected(item);
   }

}
