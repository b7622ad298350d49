/*
 * Shows the result of a passed identity check. A caller builds the Intent with getCallIntent,
 * which carries the card number and the name as extras. initView reads them back and shows the
 * name and a masked card number. The again button opens IdentificationActivity with argument 2 and
 * leaves this screen on the back stack, and head_left closes the screen.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.ui.setting.IdentificationActivity;

/**
 * 审核通过
 */
public class CheckedActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.name)
    TextView mNName;
    @BindView(R.id.card)
    TextView mCard;

    private String mCardNo;
    private String mName;

    /**
     * The extra keys cardNo and name must match the keys that initView reads.
     */
    public static Intent getCallIntent(Context context, String cardNo, String name) {
        Intent i = new Intent(context, CheckedActivity.class);
        i.putExtra("cardNo", cardNo);
        i.putExtra("name", name);
        return i;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checked;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("认证成功");
        mCardNo = getIntent().getStringExtra("cardNo");
        mName = getIntent().getStringExtra("name");

        mNName.setText(mName);
        mCard.setText(changeStr(mCardNo));
    }

    @OnClick({R.id.head_left, R.id.again})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.again:  // 重新认证
                startActivity(IdentificationActivity.getCallIntnet(CheckedActivity.this,2));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Keeps the first three and last three characters around fourteen asterisks, so
     * 123456789012345678 becomes 123**************678. The card must be non-null and at least
     * three characters long, and if it is shorter than six characters the two kept ends overlap.
     */
    public String changeStr(String card) {
        return card.substring(0, 3) + "**************" + card.substring(card.length() - 3);
    }
}
