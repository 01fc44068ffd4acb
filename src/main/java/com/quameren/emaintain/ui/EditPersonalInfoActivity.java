/*
 * Edits the user's nickname: the view fills in the name passed in the niceName extra. On submit,
 * from the keyboard action or the submit view, it checks the name and sends it with the customer
 * id through ApiClient.updateNickName; the response handler also receives the new name.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;

public class EditPersonalInfoActivity extends BaseBackTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(new EditNiceNameView(this));
    }

    @Override
    protected void setTitleViews() {
        title = "用户昵称";
    }

    class EditNiceNameView extends FrameLayout {
        /**
         * Outer activity, reachable by the listeners that are built with this view.
         */
        final EditPersonalInfoActivity activity = EditPersonalInfoActivity.this;

        private EditText nameEdit;
        private TextView submitView;
        private String nickName;

        public EditNiceNameView(Context context) {
            super(context);
            initViews();
            loadNickName();
        }

        private void loadNickName() {
            // 获取待修改的用户昵称
            Bundle bundle = getIntent().getExtras();
            // The cursor goes to the end of the filled-in name; the niceName extra has to be
            // present for this to work.
            nickName = bundle.getString("niceName");
            nameEdit.setText(nickName);
            nameEdit.setSelection(nickName.length());
        }

        private void initViews() {
            inflate(EditPersonalInfoActivity.this, R.layout.activity_edit_personal_info, this);
            nameEdit = (EditText) findViewById(R.id.edit_nice_name_et);
            submitView = (TextView) findViewById(R.id.edit_nice_submit);

            // The editor action listener and the submit click listener are both given this view.
            nameEdit.setOnEditorActionListener(new EditPersonalInfoEditorActionListener(this));
            submitView.setOnClickListener(new EditPersonalInfoClickListener(this));
        }

        final void submit() {
            String name = nameEdit.getText().toString();
            // Length is checked first and an empty name passes that check, so 11 characters get
            // the length toast and 0 characters get the empty toast; only 1 to 10 characters are
            // sent.
            if (name.length() > 10) {
                ToastUtil.postToast("用户昵称不能超过10个字符！", Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(name)) {
                ToastUtil.postToast("用户昵称不能为空！", Toast.LENGTH_SHORT);
            } else {
                // 修改用户昵称
                ApiClient.SINGLETON.updateNickName(UserSessionManager.getCustomerId(),
                        name, new EditPersonalInfoNickResponse(this,
                        EditPersonalInfoActivity.this, name));
            }
        }
    }
}
