/*
 * Collects the string resource ids of the consent terms, the privacy text and the agreement
 * sentence as constants.
 */
package consent;

import com.selvator.contractioncounter.R;

/**
 * The texts of the terms agreement: ACCEPT takes the terms and privacy link texts.
 */
public final class ConsentStrings {
    public static final int TERMS = R.string.consent_terms;
    public static final int PRIVACY = R.string.consent_privacy;
    public static final int ACCEPT = R.string.consent_agreement;

    private ConsentStrings() {
    }
}
