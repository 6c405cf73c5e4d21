/*
 * Shows the review status of an agent or store application. Which one is chosen by setStore, which
 * must be called before the view is created, since initViews reads isStore. The entries come from
 * StatusCashe, and all of them are listed in a RecyclerView. The second status block is hidden
 * when there is at most one entry, and getStatus picks the label and icon for it; the support
 * button opens the live chat.
 */
package com.syderel.weelpay.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.StatusAdapter;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.StoreStatusData;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.List;

public class StatusFragment extends Fragment implements View.OnClickListener {

    private ImageView back;
    private TextView contactSupport;
    private TextView header;
    private TextView needHelp;
    private ImageView check;
    private TextView title1;
    private TextView desc1;
    private ImageView approve;
    private TextView title2;
    private RecyclerView recyclerView;
    private StatusAdapter statusAdapter;
    private FrameLayout line;
    private TextView desc2;
    /**
     * Defaults to false, so the agent status list is used unless setStore(true) is called first.
     */
    private boolean isStore = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setStore(boolean isStore) {
        this.isStore = isStore;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.status_fragment, container, false);
        initViews(v);
        setTexts();
        return v;
    }

    private void initViews(View v) {
        back = v.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        header = v.findViewById(R.id.header);
        needHelp = v.findViewById(R.id.need_help);
        contactSupport = v.findViewById(R.id.contact_support);
        contactSupport.setOnClickListener(this);

        check = v.findViewById(R.id.ic_check);
        title1 = v.findViewById(R.id.txt_under);
        line = v.findViewById(R.id.line);
        desc1 = v.findViewById(R.id.desc_1);
        approve = v.findViewById(R.id.ic_status);
        title2 = v.findViewById(R.id.txt_status);
        desc2 = v.findViewById(R.id.txt_status_detail);
        recyclerView = v.findViewById(R.id.recycler);

        // With zero or one entry, the connecting line and the whole second status block are
        // hidden; the list must not be null here.
        if ((isStore ? StatusCashe.getStoreStatus() : StatusCashe.getAgentStatus()).size() <= 1) {
            line.setVisibility(View.GONE);
            approve.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
            desc2.setVisibility(View.GONE);
        }

        if (isStore) {
            // getStatus also sets the approve icon as a side effect, so it has to run after
            // approve is bound above.
            title2.setText(getStatus(StatusCashe.getStoreStatus()));
        } else {
            title2.setText(getStatus(StatusCashe.getAgentStatus()));
        }

        initRecycler();
    }

    private void initRecycler() {
        if (isStore) {
            statusAdapter = new StatusAdapter(StatusCashe.getStoreStatus(), getActivity());
        } else {
            statusAdapter = new StatusAdapter(StatusCashe.getAgentStatus(), getActivity());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(statusAdapter);
    }

    /**
     * Scans the list in order and the first matching entry wins; the substring match is
     * case-sensitive. For example, statuses ["pending", "declined", "approved"] give "Declined". A
     * null or empty list returns "" and leaves the icon unchanged; entries with no match give
     * "Under Review".
     */
    private String getStatus(List<StoreStatusData> list) {
        if (list == null || list.isEmpty()) {
            return "";
        } else {
            for (StoreStatusData data : list) {
                if (data.getStatus() != null && data.getStatus().contains("approv")) {
                    approve.setImageDrawable(getResources().getDrawable(R.drawable.ic_approved));
                    return "Approved";
                } else if (data.getStatus() != null && data.getStatus().contains("declin")) {
                    approve.setImageDrawable(getResources().getDrawable(R.drawable.ic_declined));
                    return "Declined";
                }

            }
            return "Under Review";
        }

    }

    private void setTexts() {
        // Texts are only replaced when at least one language map is loaded; otherwise the layout
        // defaults remain.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("status"));
            contactSupport.setText(LanguageCashe.getText("contact_support"));
            needHelp.setText(LanguageCashe.getText("need_help"));

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Pops this screen by delegating to the host activity's back handling.
                getActivity().onBackPressed();
                break;
            case R.id.contact_support:
                Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
                if (AppSettings.isWeelPay(requireActivity())) {
                    intent.putExtra("KEY_GROUP_ID", "0");

                } else {
                    intent.putExtra("KEY_GROUP_ID", "1");
                }
                intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
                // Passes the signed-in user's name to the chat, so UserCashe must already hold
                // user data when support is tapped.
                intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
                startActivity(intent);
                break;

        }
    }
}
