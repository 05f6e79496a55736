package com.brarador.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The login screen. Account, password and the API call come with the favourites issue.
 */
public class UserLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("登录");
        setContentView(title);
    }
}
