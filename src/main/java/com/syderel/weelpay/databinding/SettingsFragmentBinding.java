/*
 * Binds the views of the settings_fragment layout to typed, final fields, so callers can reach
 * each view without repeated lookups. Callers get an instance in one of two ways. The inflate
 * overloads inflate the layout and pass the root to bind. Alternatively, callers call bind
 * directly on a root already inflated from that layout. bind looks up each required child by id,
 * casts it to its declared widget type, and builds the object only when every lookup succeeds, so
 * a returned binding has no null fields. The root must be a RelativeLayout, and getRoot returns it
 * for placing on screen.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPhotoTxt;

  @NonNull
  public final TextView agentStatus;

  @NonNull
  public final RelativeLayout applyAgentContent;

  @NonNull
  public final RelativeLayout applyMemberContent;

  @NonNull
  public final RelativeLayout changePassCont;

  @NonNull
  public final TextView enableDisable;

  @NonNull
  public final RelativeLayout facContent;

  @NonNull
  public final RelativeLayout faceContent;

  @NonNull
  public final RelativeLayout faceContentAmin;

  @NonNull
  public final Switch faceSwitch;

  @NonNull
  public final TextView faceTxt;

  @NonNull
  public final Switch factorSwitch;

  @NonNull
  public final TextView factorTxt;

  @NonNull
  public final ImageView icAgent;

  @NonNull
  public final ImageView icApply;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icChangePass;

  @NonNull
  public final ImageView icFace;

  @NonNull
  public final ImageView icFactor;

  @NonNull
  public final ImageView icLanguage;

  @NonNull
  public final ImageView icPin;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final RelativeLayout imageContent;

  @NonNull
  public final RelativeLayout labguageContent;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final ImageView logIcon;

  @NonNull
  public final LinearLayout logOutContent;

  @NonNull
  public final TextView logTxt;

  @NonNull
  public final RelativeLayout pinContent;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView storeStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txtBecomeGrey;

  @NonNull
  public final TextView txtStoreGrey;

  @NonNull
  public final LinearLayout versionContent;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final TextView versionTxt;

  /**
   * Private and called only from bind after every lookup has returned a view, which is what lets
   * each field carry NonNull; the arguments follow the order in which the fields are declared.
   */
  private SettingsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView addPhotoTxt,
      @NonNull TextView agentStatus, @NonNull RelativeLayout applyAgentContent,
      @NonNull RelativeLayout applyMemberContent, @NonNull RelativeLayout changePassCont,
      @NonNull TextView enableDisable, @NonNull RelativeLayout facContent,
      @NonNull RelativeLayout faceContent, @NonNull RelativeLayout faceContentAmin,
      @NonNull Switch faceSwitch, @NonNull TextView faceTxt, @NonNull Switch factorSwitch,
      @NonNull TextView factorTxt, @NonNull ImageView icAgent, @NonNull ImageView icApply,
      @NonNull ImageView icBack, @NonNull ImageView icChangePass, @NonNull ImageView icFace,
      @NonNull ImageView icFactor, @NonNull ImageView icLanguage, @NonNull ImageView icPin,
      @NonNull ImageView icRight, @NonNull CardView imageCard, @NonNull RelativeLayout imageContent,
      @NonNull RelativeLayout labguageContent, @NonNull TextView languageTxt,
      @NonNull ImageView logIcon, @NonNull LinearLayout logOutContent, @NonNull TextView logTxt,
      @NonNull RelativeLayout pinContent, @NonNull ImageView profileImage,
      @NonNull TextView storeStatus, @NonNull TextView title, @NonNull RelativeLayout toolbarContent,
      @NonNull TextView txt1, @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt7,
      @NonNull TextView txt8, @NonNull TextView txtBecomeGrey, @NonNull TextView txtStoreGrey,
      @NonNull LinearLayout versionContent, @NonNull TextView versionTitle,
      @NonNull TextView versionTxt) {
    // Plain assignments with no checks or copies; the fields point into the live view tree, so
    // changes made through them show on screen.
    this.rootView = rootView;
    this.addPhotoTxt = addPhotoTxt;
    this.agentStatus = agentStatus;
    this.applyAgentContent = applyAgentContent;
    this.applyMemberContent = applyMemberContent;
    this.changePassCont = changePassCont;
    this.enableDisable = enableDisable;
    this.facContent = facContent;
    this.faceContent = faceContent;
    this.faceContentAmin = faceContentAmin;
    this.faceSwitch = faceSwitch;
    this.faceTxt = faceTxt;
    this.factorSwitch = factorSwitch;
    this.factorTxt = factorTxt;
    this.icAgent = icAgent;
    this.icApply = icApply;
    this.icBack = icBack;
    this.icChangePass = icChangePass;
    this.icFace = icFace;
    this.icFactor = icFactor;
    this.icLanguage = icLanguage;
    this.icPin = icPin;
    this.icRight = icRight;
    this.imageCard = imageCard;
    this.imageContent = imageContent;
    this.labguageContent = labguageContent;
    this.languageTxt = languageTxt;
    this.logIcon = logIcon;
    this.logOutContent = logOutContent;
    this.logTxt = logTxt;
    this.pinContent = pinContent;
    this.profileImage = profileImage;
    this.storeStatus = storeStatus;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txt1 = txt1;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txtBecomeGrey = txtBecomeGrey;
    this.txtStoreGrey = txtStoreGrey;
    this.versionContent = versionContent;
    this.versionTitle = versionTitle;
    this.versionTxt = versionTxt;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build layout params that suit that container,
   * even when the view is not attached.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree built from settings_fragment, including one inflated elsewhere. It throws
   * NullPointerException naming a missing id, and ClassCastException if a view has another class
   * than its field or the root is not a RelativeLayout.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, reports its id.
    int id;
    // The labeled block is a single exit. Each failed lookup breaks out with id still holding the
    // id that failed, while full success returns from inside, so the code after the block runs
    // only on failure.
    missingId: {
      // Lookups go in alphabetical order of id name, which decides which id is reported when
      // several are absent: with both face_switch and title missing, the error names face_switch.
      id = R.id.add_photo_txt;
      // findViewById searches the root and all its descendants and takes its return type from this
      // assignment, so a view of another class under this id throws ClassCastException here
      // instead of taking the missing-view path.
      TextView addPhotoTxt = rootView.findViewById(id);
      if (addPhotoTxt == null) {
        break missingId;
      }

      id = R.id.agent_status;
      TextView agentStatus = rootView.findViewById(id);
      if (agentStatus == null) {
        break missingId;
      }

      id = R.id.apply_agent_content;
      RelativeLayout applyAgentContent = rootView.findViewById(id);
      if (applyAgentContent == null) {
        break missingId;
      }

      id = R.id.apply_member_content;
      RelativeLayout applyMemberContent = rootView.findViewById(id);
      if (applyMemberContent == null) {
        break missingId;
      }

      id = R.id.change_pass_cont;
      RelativeLayout changePassCont = rootView.findViewById(id);
      if (changePassCont == null) {
        break missingId;
      }

      id = R.id.enable_disable;
      TextView enableDisable = rootView.findViewById(id);
      if (enableDisable == null) {
        break missingId;
      }

      id = R.id.fac_content;
      RelativeLayout facContent = rootView.findViewById(id);
      if (facContent == null) {
        break missingId;
      }

      id = R.id.face_content;
      RelativeLayout faceContent = rootView.findViewById(id);
      if (faceContent == null) {
        break missingId;
      }

      id = R.id.face_content_amin;
      RelativeLayout faceContentAmin = rootView.findViewById(id);
      if (faceContentAmin == null) {
        break missingId;
      }

      id = R.id.face_switch;
      // Expects android.widget.Switch, so a switch widget under face_switch that does not extend
      // that class fails the cast; factor_switch below has the same requirement.
      Switch faceSwitch = rootView.findViewById(id);
      if (faceSwitch == null) {
        break missingId;
      }

      id = R.id.face_txt;
      TextView faceTxt = rootView.findViewById(id);
      if (faceTxt == null) {
        break missingId;
      }

      id = R.id.factor_switch;
      Switch factorSwitch = rootView.findViewById(id);
      if (factorSwitch == null) {
        break missingId;
      }

      id = R.id.factor_txt;
      TextView factorTxt = rootView.findViewById(id);
      if (factorTxt == null) {
        break missingId;
      }

      id = R.id.ic_agent;
      ImageView icAgent = rootView.findViewById(id);
      if (icAgent == null) {
        break missingId;
      }

      id = R.id.ic_apply;
      ImageView icApply = rootView.findViewById(id);
      if (icApply == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_change_pass;
      ImageView icChangePass = rootView.findViewById(id);
      if (icChangePass == null) {
        break missingId;
      }

      id = R.id.ic_face;
      ImageView icFace = rootView.findViewById(id);
      if (icFace == null) {
        break missingId;
      }

      id = R.id.ic_factor;
      ImageView icFactor = rootView.findViewById(id);
      if (icFactor == null) {
        break missingId;
      }

      id = R.id.ic_language;
      ImageView icLanguage = rootView.findViewById(id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.ic_pin;
      ImageView icPin = rootView.findViewById(id);
      if (icPin == null) {
        break missingId;
      }

      id = R.id.ic_right;
      ImageView icRight = rootView.findViewById(id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.image_card;
      // Looked up as the androidx CardView, so the layout must use that class or a subclass for
      // image_card.
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_content;
      RelativeLayout imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.labguage_content;
      RelativeLayout labguageContent = rootView.findViewById(id);
      if (labguageContent == null) {
        break missingId;
      }

      id = R.id.language_txt;
      TextView languageTxt = rootView.findViewById(id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.log_icon;
      ImageView logIcon = rootView.findViewById(id);
      if (logIcon == null) {
        break missingId;
      }

      id = R.id.log_out_content;
      // This row and version_content are LinearLayouts, unlike the other containers, which are
      // bound as RelativeLayout; changing the XML tag means changing the field type too.
      LinearLayout logOutContent = rootView.findViewById(id);
      if (logOutContent == null) {
        break missingId;
      }

      id = R.id.log_txt;
      TextView logTxt = rootView.findViewById(id);
      if (logTxt == null) {
        break missingId;
      }

      id = R.id.pin_content;
      RelativeLayout pinContent = rootView.findViewById(id);
      if (pinContent == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.store_status;
      TextView storeStatus = rootView.findViewById(id);
      if (storeStatus == null) {
        break missingId;
      }

      // If more than one view in the tree carries this id, the first match found by the search is
      // the one bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = rootView.findViewById(id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = rootView.findViewById(id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_become_grey;
      TextView txtBecomeGrey = rootView.findViewById(id);
      if (txtBecomeGrey == null) {
        break missingId;
      }

      id = R.id.txt_store_grey;
      TextView txtStoreGrey = rootView.findViewById(id);
      if (txtStoreGrey == null) {
        break missingId;
      }

      id = R.id.version_content;
      LinearLayout versionContent = rootView.findViewById(id);
      if (versionContent == null) {
        break missingId;
      }

      id = R.id.version_title;
      TextView versionTitle = rootView.findViewById(id);
      if (versionTitle == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = rootView.findViewById(id);
      if (versionTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is the last check, so a root of
      // another class fails with ClassCastException only after all children were found.
      return new SettingsFragmentBinding((RelativeLayout) rootView, addPhotoTxt, agentStatus,
          applyAgentContent, applyMemberContent, changePassCont, enableDisable, facContent,
          faceContent, faceContentAmin, faceSwitch, faceTxt, factorSwitch, factorTxt, icAgent,
          icApply, icBack, icChangePass, icFace, icFactor, icLanguage, icPin, icRight, imageCard,
          imageContent, labguageContent, languageTxt, logIcon, logOutContent, logTxt, pinContent,
          profileImage, storeStatus, title, toolbarContent, txt1, txt4, txt5, txt7, txt8,
          txtBecomeGrey, txtStoreGrey, versionContent, versionTitle, versionTxt);
    }
    // id still holds the failed lookup's id; getResourceName turns it into the full
    // package:type/entry name, ending in id/face_switch in the example above, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
