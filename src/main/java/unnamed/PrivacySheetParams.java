/*
 * Value object for a privacy sheet: title, subtitle, a list of actions, and a footer title and
 * text. Equality and hashing use all five fields, and toString lists them in that order.
 */
package unnamed;

import java.util.ArrayList;

public final class PrivacySheetParams
{
    public final String title;
    public final String subtitle;
    public final ArrayList actions;
    public final String footerTitle;
    public final String footerText;
    
    /**
     * The parameter order (title, subtitle, footerTitle, actions, footerText) differs from the
     * field order, so call sites must pass the footer title before the actions.
     */
    public PrivacySheetParams(final String title, final String subtitle, final String footerTitle, final ArrayList actions, final String footerText) {
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.footerTitle = footerTitle;
        this.footerText = footerText;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Every field is dereferenced, so all five must be non-null for equals and hashCode to
        // work.
        if (this != o) {
            if (o instanceof PrivacySheetParams) {
                final PrivacySheetParams privacySheetParams = (PrivacySheetParams)o;
                if (this.title.equals(privacySheetParams.title) && this.subtitle.equals(privacySheetParams.subtitle) && this.actions.equals(privacySheetParams.actions) && this.footerTitle.equals(privacySheetParams.footerTitle) && this.footerText.equals(privacySheetParams.footerText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The chain starts from title * 31, adds subtitle and then actions through
        // StringBuilderUtils.combineHash, adds footerTitle, and ends by adding footerText's hash.
        return this.footerText.hashCode() + StringBuilderUtils.combineHash((this.actions.hashCode() + StringBuilderUtils.combineHash(this.title.hashCode() * 31, 31, this.subtitle)) * 31, 31, this.footerTitle);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PrivacySheetParams(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(", footerTitle=");
        sb.append(this.footerTitle);
        sb.append(", footerText=");
        // StringFormatter.appendAndClose is given the footer text and the closing ')' to finish
        // the string.
        return StringFormatter.appendAndClose(sb, this.footerText, ')');
    }
}
