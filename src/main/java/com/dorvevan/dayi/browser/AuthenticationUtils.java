package com.dorvevan.dayi.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a user name and password when a site wants HTTP authentication.
 */
public final class AuthenticationUtils {
	private AuthenticationUtils() {
	}

	/** Told what the user entered, or that the user cancelled. */
	public interface HttpAuthenticationHandler {
		void process(String name, String password);

		void cancel();
	}

	/**
	 * Shows the prompt for host and realm, filled with name and password. focusId 1 puts the focus
	 * in the password field, else in the name field.
	 */
	public static void showHttpAuthentication(Activity activity, final HttpAuthenticationHandler handler, String host,
			String realm, String title, String name, String password, int focusId) {
		LinearLayout form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		final EditText etName = new EditText(activity);
		etName.setHint("用户名");
		etName.setText(name);
		final EditText etPassword = new EditText(activity);
		etPassword.setHint("密码");
		etPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT
				| android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
		etPassword.setText(password);
		form.addView(etName);
		form.addView(etPassword);
		(focusId == 1 ? etPassword : etName).requestFocus();
		new AlertDialog.Builder(activity).setTitle(title != null ? title : host + " " + realm).setView(form)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.process(etName.getText().toString(), etPassword.getText().toString());
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.cancel();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						handler.cancel();
					}
				}).show();
	}
}
