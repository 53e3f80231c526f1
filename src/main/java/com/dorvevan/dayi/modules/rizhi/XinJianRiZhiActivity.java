/*
 * Screen for composing and publishing a new log entry with a title, content that can hold emotion
 * images, up to nine photos and a visibility profile. Photos come from the camera (request 101) or
 * a multi-photo chooser (request 117) and arrive in onActivityResult. Each becomes a thumbnail in
 * gl_photos and in the photos list, with its file path stored as the view tag. Publishing checks
 * the two text fields, turns emotion spans into "[name]" text, builds upload files from the tags
 * and hands everything to riZhi.faBuRiZhi. uploadHandler shows progress, reads the JSON errorcode
 * and on success records the publish count locally and closes the screen.
 */
package com.dorvevan.dayi.modules.rizhi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.helper.PhotoHelper;
import com.dorvevan.dayi.modules.helper.imagechooser.MultiPhotoChooserActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.emotion.EmotionListener;
import com.dorvevan.dayi.utils.emotion.EmotionPageAdapter;
import com.dorvevan.dayi.utils.emotion.EmotionPageFragment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 新建日志的Activity
 */
public class XinJianRiZhiActivity extends DaYiActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, View.OnLongClickListener,EmotionListener, View.OnTouchListener, DialogInterface.OnCancelListener{
    private LinearLayout bottom;
    private Button bt_profile;
    private EditText et_content,et_title;
    private ImageButton ib_album,ib_at,ib_emotion,ib_take_photo;
    private GridLayout gl_photos;
    private ImageView iv_return;
    private RelativeLayout relative_layout;
    private TextView tv_publish;
    /**
     * Changed only by onMenuItemClick and sent with the post, so an untouched menu publishes as
     * Public.
     */
    private Profile profile =Profile.Public; //权限， 默认公开的
    private ViewPager vp_emotion; //表情View ViewPager
    private ImageLoader imageLoader; //图片加载器
    /**
     * Must stay in step with the children added to gl_photos: its size enforces the nine-photo
     * limit, and each entry's tag gives one upload file.
     */
    private ArrayList<ImageView> photos; //保存选中的图片

    /**
     * Set when the camera is launched and read back in onActivityResult case 101; saved in
     * onSaveInstanceState so the path survives if the activity is recreated while the camera app
     * is open.
     */
    private String cacheFilePath; //原始图片缓存路径
    private PopupMenu menu; //发送日志编辑权限菜单
    /**
     * Kept so that onBackPressed and onCancel can abort an upload that is in progress.
     */
    private RequestHandle requestHandle; //提交表单的Android异步请求请求的request
    private ProgressDialog progressDialog; //提交请求时的进度条对话框
    private InputMethodManager imm; //键盘管理器
    /**
     * Side length of each square thumbnail, a quarter of the screen width, for example 1080 px
     * wide gives 270 px.
     */
    private int frame; //图片放入GridLayout中表格的长度和宽度
    private UserInfoDAO userInfo; //用户信息数据库帮助类
    /**
     * Read in postRiZhiInfo and reused in uploadHandler.onSuccess, so the local record is updated
     * with the value that was current when the post was sent.
     */
    private int countNum; //查询的发布日志的次数
    /**
     * Captured when publishing starts and passed to updateRiZhiPublishTime after a successful
     * post.
     */
    private boolean isToday; //最近一次发布日志是否在今天
    private RiZhi riZhi; //发布日志的帮助类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        riZhi = new RiZhiImpl(this);
        setContentView(R.layout.activity_rizhi_xinjianrizhi);
        imageLoader = ImageLoader.getInstance(); //初始化imageLoader
        photos =  new ArrayList<ImageView>();
        frame = getResources().getDisplayMetrics().widthPixels /4;
        //初始化View
        bt_profile = (Button) findViewById(R.id.bt_profile);
        et_content = (EditText) findViewById(R.id.et_content);
        et_title = (EditText) findViewById(R.id.et_title);
        ib_album = (ImageButton) findViewById(R.id.ib_album);
        ib_at = (ImageButton) findViewById(R.id.ib_at);
        ib_emotion = (ImageButton) findViewById(R.id.ib_emotion);
        ib_take_photo = (ImageButton) findViewById(R.id.ib_take_photo);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        bottom =  (LinearLayout) findViewById(R.id.bottom);
        relative_layout = (RelativeLayout) findViewById(R.id.relative_layout);
        tv_publish = (TextView) findViewById(R.id.tv_publish);
        gl_photos = (GridLayout) findViewById(R.id.gl_photos);
        vp_emotion = (ViewPager) findViewById(R.id.vp_emotion);
        vp_emotion.setAdapter(new EmotionPageAdapter(getSupportFragmentManager(), this));
        EmotionPageFragment.resetSize(vp_emotion);

        // The menu is anchored to bt_profile so it pops up at that button; its items are handled
        // by onMenuItemClick.
        menu = new PopupMenu(this,bt_profile);
        menu.inflate(R.menu.profile);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        iv_return.setOnClickListener(this);
        bt_profile.setOnClickListener(this);
        menu.setOnMenuItemClickListener(this);
        tv_publish.setOnClickListener(this);
        ib_album.setOnClickListener(this);
        ib_at.setOnClickListener(this);
        ib_emotion.setOnClickListener(this);
        ib_take_photo.setOnClickListener(this);
        relative_layout.setOnClickListener(this);
        // Touching either text field hides the emotion pager through onTouch.
        et_title.setOnTouchListener(this);
        et_content.setOnTouchListener(this);
        userInfo = new UserInfoDAO(this);
    }

    //进度对话框显示时按返回键只取消请求
    @Override
    public void onBackPressed() {
        // While the upload dialog is visible, Back only cancels the request and leaves the screen
        // open; otherwise it falls through to normal handling.
        if(progressDialog!=null && progressDialog.isShowing()){
            if(requestHandle!=null) //取消异步网络请求
                requestHandle.cancel(true);
        }else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The screen closes only after the user confirms with the positive button; any other
        // choice leaves the draft as it is.
        if (v == iv_return) {
            new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        finish();
                        overridePendingTransition(android.R.anim.fade_in,
                                android.R.anim.fade_out);
                    }
                }
            });
        }else if(v == bt_profile){ //点击按钮权限怕修改日志显示
            vp_emotion.setVisibility(View.GONE); //隐藏Emotion选择界面
            menu.show(); //显示选择权限出现PopMenu

        }else if(v == tv_publish ){  //点发布导航字
            vp_emotion.setVisibility(View.GONE); //隐藏Emotion选择界面
            postRiZhiInfo();
        }else if(v ==ib_take_photo){ //点击ImageButton，调用照相机

            vp_emotion.setVisibility(View.GONE); //隐藏Emotion选择界面
            // Camera shots are allowed only while fewer than nine thumbnails exist.
            if(photos.size()<9){  //判断是否小于9张图片
                cacheFilePath = PhotoHelper.takePicture(this,101);

            }else
                TextHelper.showToast(this,"最多传9张图片");
        }else if(v == ib_album){

            vp_emotion.setVisibility(View.GONE); //隐藏Emotion选择界面
            // The chooser is told how many slots remain, for example 6 photos gives maxsize 3, so
            // together the photos cannot pass nine.
            if(9-photos.size()>0){
                startActivityForResult(new Intent(this,MultiPhotoChooserActivity.class).putExtra("maxsize", (9-photos.size())), 117);
                TextHelper.showAnim(this);//显示打开动画
            }else
                TextHelper.showToast(this,"最多传9张图片");

        }else if(v == ib_emotion){ //表情按钮

            // The keyboard is hidden before the pager is shown so the two do not overlap. Emotions
            // are only inserted into et_content, so the pager stays hidden while the title has
            // focus and toggles otherwise.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            if(et_title.isFocused()){  //如果编辑框获取焦点
                vp_emotion.setVisibility(View.GONE); //隐藏Emotion选择界面
            }else{
                vp_emotion.setVisibility(vp_emotion.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }else if(v==relative_layout){
            vp_emotion.setVisibility(View.GONE); //隐藏Emotion选择界面
            imm.hideSoftInputFromWindow(v.getWindowToken(),0);//强制隐藏键盘
        }
    }

    /**
     * 发表日志，把信息提交到服务器
     */
    public void postRiZhiInfo() {
        // Evaluated before validation, so it is refreshed on every attempt, even one that fails
        // the empty-field checks.
        isToday = userInfo.compareLastModify(); //判断今天是否等于最新发布日志时间
        // Only empty text is rejected; whitespace-only titles or content pass the check.
        if(et_title.getEditableText().toString().length()==0){ //标题为空
            Toast.makeText(this, "请填写标题信息", Toast.LENGTH_SHORT).show();
            return ;
        }
        if(et_content.getEditableText().toString().length()==0){ //内容为空
            Toast.makeText(this, "请填写内容信息", Toast.LENGTH_SHORT).show();
            return ;
        }

        //文件路径
        ArrayList<File> files = new ArrayList<File>(photos.size());
        // Each thumbnail's tag holds its file path: the camera cache path or a chooser path from
        // onActivityResult.
        for(ImageView imageView : photos){
            files.add(new File(String.valueOf(imageView.getTag())));
        }

        countNum = userInfo.queryRiZhiPublishTime(User.getInstance().getUserId(this)); //查询用户发布日志的次数
        // The content goes through getEditTextInfo so that emotion images are sent as "[name]"
        // text rather than raw spans.
        requestHandle =  riZhi.faBuRiZhi(et_title.getEditableText().toString(),  getEditTextInfo(et_content.getEditableText()), files, profile, User.getInstance().getUserId(this),countNum, String.valueOf(1),uploadHandler);

    }

    private AsyncHttpResponseHandler uploadHandler = new AsyncHttpResponseHandler() {
        /**
         * 上传进度回调，显示上传进度
         * @param bytesWritten
         * @param totalSize
         */
        @Override
        public void onProgress(long bytesWritten, long totalSize){
            // Shows the fraction rounded up to two decimals as a percentage, for example 512 of
            // 2048 bytes gives 0.25, shown as 25%, and 1 of 3 gives 0.34, shown as 34%.
            progressDialog.setMessage("正在上传……请稍后……"+NumberFormat.getPercentInstance().format(new BigDecimal(bytesWritten).divide(new BigDecimal(totalSize),2, RoundingMode.UP)));
        }

        @Override
        public void onStart() {
            // The dialog is cancelable, with this activity as its cancel listener, so dismissing
            // it reaches onCancel and aborts the request. Touching outside the dialog is disabled
            // on the next line.
            progressDialog = ProgressDialog.show(XinJianRiZhiActivity.this, null, "正在发布......请稍候......", false, true, XinJianRiZhiActivity.this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        /**
         * 异步发布日志完成的回调
         * @param statusCode 状态码
         * @param headers 请求头
         * @param responseBody 返回的请求
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            progressDialog.dismiss();
            String jsonString = new String(responseBody);
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(jsonString, JsonObject.class);
            // The server reply is JSON whose "errorcode" field is compared as a string; only "0"
            // counts as success. Any other value keeps the screen open so the user can retry.
            if(json.get("errorcode").getAsString().equals("0")){ //发布发布成功
                Toast.makeText(XinJianRiZhiActivity.this, "发布日志成功", Toast.LENGTH_SHORT).show();
                // Updates the stored publish record using the countNum and isToday captured when
                // the post began.
                userInfo.updateRiZhiPublishTime(User.getInstance().getUserId(XinJianRiZhiActivity.this),countNum,isToday);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                Toast.makeText(XinJianRiZhiActivity.this, "发布日志失败", Toast.LENGTH_SHORT).show();
            }
        }
        /**
         * 失败方法
         * @param statusCode 状态码
         * @param headers 请求头
         * @param responseBody 返回请求
         * @param error 异常
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Any transport failure ends here, the dialog is closed and the draft is kept on
            // screen.
            progressDialog.dismiss();
            Toast.makeText(XinJianRiZhiActivity.this,"网络超时，上传失败",Toast.LENGTH_SHORT).show();
            error.printStackTrace();
        }
    };

    /**
     * 对日志的权限进行修改
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each case stores the chosen profile and shows its name on the button in one expression;
        // an unrecognised id leaves both unchanged.
        switch (item.getItemId()) {
            case R.id.menu_all:
                bt_profile.setText((profile= Profile.Public).name);
                break;
            case R.id.menu_identity:
                bt_profile.setText((profile=Profile.Registered).name);
                break;
            case R.id.menu_friends:
                bt_profile.setText((profile=Profile.Friends).name);
                break;
            case R.id.menu_secret:
                bt_profile.setText((profile=Profile.Secret).name);
                break;
        }
        return false;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cacheFilePath", cacheFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cacheFilePath = savedInstanceState.getString("cacheFilePath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera or chooser adds no thumbnail.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 101: //拍照返回
                        // Inflated against gl_photos for its layout parameters without attaching;
                        // it is added below at frame by frame size.
                        final ImageView iv =(ImageView) getLayoutInflater().inflate(R.layout.element_photo_thumb, gl_photos, false);
                        System.out.println(cacheFilePath);
                        ImageHelper.setShowMilldeImage(this, cacheFilePath,iv);
                        // The raw cache path becomes the tag that postRiZhiInfo turns into an
                        // upload File.
                        iv.setTag(cacheFilePath);
                        iv.setOnLongClickListener(this);
                        photos.add(iv); //图片路徑保存起来
                        gl_photos.addView(iv,frame,frame);
                        break;
                        case 117: //相册选择返回
                            if(data!=null){
                                // The chooser returns a "photos" string array of file paths; for
                                // display each path is turned into a file URI, while the plain
                                // path is kept as the tag.
                                String[] resultImg = data.getStringArrayExtra("photos");
                                for(String string : resultImg){
                                    final ImageView iv1 =(ImageView) getLayoutInflater().inflate(R.layout.element_photo_thumb, gl_photos, false);
                                    System.out.println("选择的图片=>" + string);
                                    ImageHelper.setShowMilldeImage(this, Uri.fromFile(new File(string)).toString(), iv1);
                                    iv1.setTag(string);
                                    iv1.setOnLongClickListener(this);
                                    photos.add(iv1); //图片路徑保存起来
                                    gl_photos.addView(iv1,frame,frame);
                                }
                            }
                            break;
                }
        }
    }


    /**
     * Launches a camera intent whose output file, named title, is in the external cache directory
     * and returns its path, or returns null with a toast when external storage is not mounted.
     */
    private String takePicture(String title, int  requestCode){
        //判断SD卡是否挂载
        String path = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            File imgFile = new File(getExternalCacheDir(),title);
            startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE").putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile)), requestCode);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            path = imgFile.getPath();
        } else {
            Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
        }
        return path;
    }

    @Override
    public boolean onLongClick(final View v) {
        boolean result = false;
        // Only photo thumbnails react; returning true for them consumes the long press, other
        // views get false.
        if(photos.contains(v)){
            new AlertDialog.Builder(this).setTitle("删除这张照片").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The view is removed from both the grid and the list so that the count and
                    // upload files stay consistent.
                    gl_photos.removeView(v);
                    photos.remove(v);
                }
            }).setNegativeButton("取消", null).show();
            result = true;
        }
        return result;
    }
    @Override
    public void onEmotionChoose(View v,Emotion emotion) { //表情的点击事件
        // The emotion's name is appended as plain text first, so the span set in addImageTextView
        // covers exactly those final characters. For example "hi" plus "smile" gives "hismile",
        // with the image over positions 2 to 7.
        et_content.append(emotion.name);
        SpannableString ss = addImageTextView(et_content.getEditableText(),v,emotion.name);
        // Replaces the whole text with the rebuilt spannable; SpannableString copies spans from a
        // Spanned source, so earlier emotion images are kept. The cursor is then moved to the end.
        et_content.setText(ss);
        et_content.setSelection(ss.length());
    }

    /**
     * Expects view to be a RelativeLayout whose first child is the emotion's ImageView, and reuses
     * that view's drawable for the span.
     */
    public SpannableString addImageTextView(final CharSequence str, View view,String viewname) {
        RelativeLayout rl = (RelativeLayout) view;
        ImageView iv = (ImageView) rl.getChildAt(0);
        //设置文本高度
        SpannableString ss = new SpannableString(str);

        Drawable d = iv.getDrawable();
        // Bounds are set to the drawable's intrinsic size; an ImageSpan needs bounds to measure
        // and draw its image.
        d.setBounds(0, 0, d.getIntrinsicWidth(),d.getIntrinsicHeight());
        System.out.println("viewname.len==" + viewname.length());

        //设置图片高度
        ImageSpan span = new ImageSpan(d, viewname);
        ss.setSpan(span, str.length() - viewname.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /*对最后输入的内容进行信息上的处理*/
    public String getEditTextInfo(CharSequence charSequence){
        System.out.println("sequence==" + charSequence.toString());
        StringBuilder builder =  new StringBuilder();

        // Walks the text one character at a time; each one-character subsequence keeps the spans
        // that overlap it, so plain characters are copied and image characters are converted.
        for(int i = 0; i<charSequence.length();i++){
            CharSequence  _sequence = charSequence.subSequence(i,i+1);
            SpannableStringBuilder ssb = (SpannableStringBuilder) _sequence;
            ImageSpan[] spans = ssb.getSpans(0,charSequence.length(),ImageSpan.class);
            if(spans.length == 0){ //表示里面没有表情的动画
                builder.append(_sequence);
                continue ;
            }
            // Only the first span on the character is checked, by comparing its source with each
            // known emotion name; a match writes "[name]" in place of the image, for example "a"
            // then a smile image gives "a[smile]".
            for(Emotion emotion : Emotion.getEmotions()){ //便利保存的所有Emotion信息
                if(String.valueOf(emotion.name).equals(spans[0].getSource())){ //判断信息
                    builder.append("["+emotion.name+"]");
                    System.out.println("emotion.name");
                    // Skips the rest of the span's characters so the emotion is written once as
                    // "[name]". For a span covering [5,8), i becomes 7 and the
                    // loop resumes at 8. A spanned character whose source matches no emotion adds
                    // nothing.
                    i = ((Spanned) charSequence).getSpanEnd(spans[0])-1;
                    break;
                }

            }
        }
        return builder.toString();
    }


    /**
     * 当用户触摸标题和内容时触发， 隐藏表情选择界面
     * @param v
     * @param event
     * @return
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touched field still gets the event and takes focus and cursor
        // placement as usual.
        vp_emotion.setVisibility(View.GONE); //隐藏Emotion选择界面
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the upload progress dialog cancels the request; other dialogs passing through here
        // are ignored.
        if (dialog == progressDialog && requestHandle != null)
            requestHandle.cancel(true); //取消请求
    }


}
