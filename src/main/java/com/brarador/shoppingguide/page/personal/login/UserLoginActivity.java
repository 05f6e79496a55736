/*
 * Checks the typed account and password, sends them through Api to user/login, and handles the
 * reply on the main thread through Api.onMain. onCreate finds the two fields and wires the login
 * button to login(). A reply with status 1 stores the returned user with UserUtil and closes the
 * screen. Any other status shows the server's message. A failed request shows a fixed network
 * prompt. In both of those cases the screen stays open for another try.
 */
package com.brarador.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.UserBean;
import com.brarador.shoppingguide.net.Api;
import com.brarador.shoppingguide.net.ApiResponse;
import com.brarador.shoppingguide.util.common.UserUtil;

import rx.functions.Action1;

/**
 * Login with account and password; the user the API returns is kept by UserUtil.
 */
public class UserLoginActivity extends Activity {
    private EditText account;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        account = (EditText) findViewById(R.id.edt_login_account);
        password = (EditText) findViewById(R.id.edt_login_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The account is trimmed but the password is sent as typed, so leading or trailing spaces
        // in a password stay part of it.
        String name = account.getText().toString().trim();
        String pwd = password.getText().toString();
        // An empty field, or an account of only spaces, stops here with a prompt and no request is
        // made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Api.onMain(Api.service().login(Api.params(this, "user/login", "account", name, "password", pwd)))
                .subscribe(new Action1<ApiResponse<UserBean>>() {
                    @Override
                    public void call(ApiResponse<UserBean> response) {
                        // Only status 1 counts as success; any other status keeps the user on this
                        // screen with the server's message.
                        if (response.getStatus() == 1) {
                            UserUtil.saveUser(UserLoginActivity.this, response.getData());
                            // finish() comes after saveUser, so the user is stored before the
                            // screen closes.
                            finish();
                        } else {
                            Toast.makeText(UserLoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(UserLoginActivity.this, "网络不给力，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
