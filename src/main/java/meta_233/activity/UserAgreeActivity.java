/*
 * Reuses PrivacyActivity's screen and only swaps the text of its description view for the user
 * agreement.
 */
package meta_233.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chot.tpfymnq.meta.R;

/**
 * The user agreement, on PrivacyActivity's full-screen window and layout: scrolling text and a
 * close icon that finishes it with no result.
 */
public class UserAgreeActivity extends PrivacyActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which lays out the screen that this lookup depends on.
        TextView tvDesc = findViewById(R.id.tv_privacy_desc);
        // The agreement string is a format string, and its one argument is the company name
        // string.
        tvDesc.setText(getString(R.string.text_user_agreement, getString(R.string.text_company_name)));
    }
}
