/*
 * Shows the privacy consent prompt as a dialog over this activity and records the user's answer.
 * onCreate first builds and shows the dialog, which fills the view fields, then turns the short
 * notice into text with two clickable links that open the user-agreement and privacy-policy
 * screens. Agree saves true under the privacy key and closes this activity; disagree saves false
 * and closes the app through JSBridge. Two helpers read an asset file into one string.
 */
package meta_233.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.chot.tpfymnq.meta.R;

import demo.JSBridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import meta_233.Constants;
import meta_233.utils.LogUtil;
import meta_233.utils.SPUtils;
import meta_233.utils.ScreenAdapterUtil;
import meta_233.widget.MyClickSpan;

public class PrivacyDialog extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in showPrivacyDialog and dismissed in onClick when the user agrees.
     */
    private Dialog dialog;
    private String contentDes = Constants.privacy_small_description;
    private TextView mTvDisAgree;
    private TextView mTextView;
    private Button mBtnAgree;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapterUtil.hideStatusAndVirKey(PrivacyDialog.this);


        // Must run before the span code below: it assigns mTextView, which is null until then.
        showPrivacyDialog();


        SpannableString spanableInfo = new SpannableString(contentDes);
        //《用户协议》超链接 开始下标：28， 结束下标：34
        MyClickSpan myclickspan1 = new MyClickSpan(PrivacyDialog.this, 0xFF4a90d6, false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                //用户协议
                Intent intent = new Intent(PrivacyDialog.this, UserAgreeActivity.class);
                startActivity(intent);
            }
        };
        // The end index is exclusive, so 28–34 covers the six characters of the bracketed
        // user-agreement title at positions 28 to 33.
        spanableInfo.setSpan(myclickspan1, 28, 34, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //《隐私政策》超链接 开始下标：35, 结束下标：41
        MyClickSpan myclickspan2 = new MyClickSpan(PrivacyDialog.this, 0xFF4a90d6, false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                //隐私政策
                Intent intent = new Intent(PrivacyDialog.this, PrivacyActivity.class);
                startActivity(intent);
            }
        };
        // Likewise 35–41 covers the six characters at 35 to 40, leaving the closing full stop at
        // 41 unlinked.
        spanableInfo.setSpan(myclickspan2, 35, 41, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextView.setText(spanableInfo);
        mTextView.setHintTextColor(Color.TRANSPARENT);
        // LinkMovementMethod is what routes taps on the spans to their onClick; without it the
        // text is coloured but not clickable.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void showPrivacyDialog() {
        //1）自定义布局
        View inflate = LayoutInflater.from(PrivacyDialog.this).inflate(R.layout.dialog_privacy_show, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        mTextView = inflate.findViewById(R.id.tv_button);
        mBtnAgree = inflate.findViewById(R.id.btn_agree);
        mTvDisAgree = inflate.findViewById(R.id.tv_disagree);
        mBtnAgree.setOnClickListener(this);
        mTvDisAgree.setOnClickListener(this);
        tvTitle.setText("用户隐私政策");
        tvContent.setText(Constants.privacy_big_description1 + getResources().getString(R.string.app_name) + Constants.privacy_big_description2);

        //== 2) 对话框
        dialog = new AlertDialog.Builder(PrivacyDialog.this).setView(inflate).show();

        //dialog包裹以后是浮空的，需要设定大小
        //获取当前屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        //调用默认显示器的Metrics方法
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer math multiplies before dividing to keep precision, so a 1080x1920 screen gives a
        // dialog 864 pixels wide and 960 high.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dm.widthPixels * 4 / 5;  // 调整宽度
        params.height = dm.heightPixels * 1 / 2;  // 调整高度
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);  //设置透明
    }

    /**
     * Returns the asset's text via getString, or null when opening the asset throws;
     * try-with-resources closes the stream in both cases.
     */
    public String initAssets(String fileName) {
        String str = null;
        try (InputStream open = getAssets().open(fileName)) {

            str = getString(open);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Reads the stream line by line as UTF-8 and joins the lines, appending the two characters
     * backslash and n after each one, so lines a and b give a\nb\n as literal text. A read error
     * stops reading and returns what was gathered so far.
     */
    public static String getString(InputStream inStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        // Only btn_agree and tv_disagree get this listener in showPrivacyDialog; any other id
        // falls through without action.
        switch (v.getId()) {
            case R.id.btn_agree:


                LogUtil.e("TAG", "onClick: 同意");

                // Agree dismisses the dialog, stores true and closes this screen. Disagree stores
                // false before closing the app, so the choice is saved first.
                dialog.dismiss();

                SPUtils spUtils = new SPUtils(PrivacyDialog.this);
                spUtils.putBoolean(Constants.SP_PRIVACY_KEY, true);
                // The dialog was dismissed first because finishing an activity while its dialog is
                // still showing leaks the dialog's window.
                finish();
                break;

            case R.id.tv_disagree:

                LogUtil.e("TAG", "onClick: 不同意");
                SPUtils spUtil2 = new SPUtils(this);
                spUtil2.putBoolean(Constants.SP_PRIVACY_KEY, false);
                JSBridge.closeApp();
                break;
        }
    }
}
