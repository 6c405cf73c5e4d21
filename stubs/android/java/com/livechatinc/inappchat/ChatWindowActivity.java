// Stand-in for the LiveChat in-app chat library's ChatWindowActivity: the support chat is an
// outside service, so this screen only shows who opened it (visitor name, group, licence) and
// closes with its button.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatWindowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        addText(layout, "Support chat");
        addText(layout, "Visitor: " + getIntent().getStringExtra("KEY_VISITOR_NAME"));
        addText(layout, "Group: " + getIntent().getStringExtra("KEY_GROUP_ID"));
        addText(layout, "Licence: " + getIntent().getStringExtra("KEY_LICENCE_NUMBER"));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        setContentView(layout);
    }

    private void addText(LinearLayout layout, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        layout.addView(textView);
    }
}
