/*
 * Inflates the consent dialog layout and looks up its buttons, checkboxes, texts and consent
 * section once, exposing them as fields for the dialog code.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvator.contractioncounter.R;

/**
 * View binding of layout/consent_dialog.
 */
public final class ConsentDialogBinding {
    private final LinearLayout root;
    public final Button btnAcceptAll;
    public final Button btnConfirm;
    public final Button buttonGdprConsent;
    public final CheckBox checkboxMandatory;
    public final CheckBox checkboxOptional;
    public final LinearLayout layoutGdprConsent;
    public final TextView notice;
    public final TextView textAgreement;
    public final TextView textDataActions;

    private ConsentDialogBinding(LinearLayout root) {
        this.root = root;
        // Each lookup searches from root, and an id absent from the layout leaves its field null.
        btnAcceptAll = root.findViewById(R.id.btn_accept_all);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        buttonGdprConsent = root.findViewById(R.id.button_gdpr_consent);
        checkboxMandatory = root.findViewById(R.id.checkbox_mandatory);
        checkboxOptional = root.findViewById(R.id.checkbox_optional);
        layoutGdprConsent = root.findViewById(R.id.layout_gdpr_consent);
        notice = root.findViewById(R.id.notice);
        textAgreement = root.findViewById(R.id.text_agreement);
        textDataActions = root.findViewById(R.id.text_data_actions);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConsentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the chart binding, attachToParent goes straight to the inflater. When it is true
        // the inflater returns parent itself, so root becomes parent, which must then be a
        // LinearLayout, and the lookups search all of parent.
        View view = inflater.inflate(R.layout.consent_dialog, parent, attachToParent);
        return new ConsentDialogBinding((LinearLayout) view);
    }
}
