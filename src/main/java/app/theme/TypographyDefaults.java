/*
 * Builds one TypeScale during class initialization from ten TextAppearance styles. Each style
 * pairs a TextWeight constant with a size and line height produced by b_2.t from the integers
 * shown. Nothing else in this class is exposed.
 */
package app.theme;

import app.dispatch.TextWeight;

import material.TypeScale;

import ru.evtatia.sdk.kassa.payments.api.b_2;

import text.TextAppearance;

public abstract class TypographyDefaults {
    public static final TypeScale typography;

    static {
        TextWeight mediumFont = TextWeight.display;
        long mediumSize = b_2.t(32);
        long mediumLineHeight = b_2.t(38);
        // Size 32 and line height 38. Every style passes the same zero and trailing arguments and
        // differs only in weight, size and line height.
        TextAppearance mediumStyle = new TextAppearance(0L, mediumSize, mediumFont, 0L, 0, mediumLineHeight, 16646105);

        TextWeight semiBoldFont = TextWeight.title;
        long semiBoldSize = b_2.t(24);
        long semiBoldLineHeight = b_2.t(30);
        TextAppearance semiBoldStyle = new TextAppearance(0L, semiBoldSize, semiBoldFont, 0L, 0, semiBoldLineHeight, 16646105);

        long size20 = b_2.t(20);
        long lineHeight26 = b_2.t(26);
        // Reuses semiBoldFont, so this style differs from semiBoldStyle only in its 20/26 metrics.
        TextAppearance style20 = new TextAppearance(0L, size20, semiBoldFont, 0L, 0, lineHeight26, 16646105);

        TextWeight strongFont = TextWeight.strong;
        long size18 = b_2.t(18);
        long lineHeight24 = b_2.t(24);
        TextAppearance style18 = new TextAppearance(0L, size18, strongFont, 0L, 0, lineHeight24, 16646105);

        long size16 = b_2.t(16);
        long lineHeight22 = b_2.t(22);
        TextAppearance style16 = new TextAppearance(0L, size16, strongFont, 0L, 0, lineHeight22, 16646105);

        TextWeight regularFont = TextWeight.regular;
        long size16Regular = b_2.t(16);
        long lineHeight22Regular = b_2.t(22);
        // Same 16/22 metrics as style16, but with TextWeight.regular instead of strong.
        TextAppearance style16Regular = new TextAppearance(0L, size16Regular, regularFont, 0L, 0, lineHeight22Regular, 16646105);

        long size14 = b_2.t(14);
        long lineHeight20 = b_2.t(20);
        TextAppearance style14 = new TextAppearance(0L, size14, regularFont, 0L, 0, lineHeight20, 16646105);

        long size13 = b_2.t(13);
        long lineHeight18 = b_2.t(18);
        TextAppearance style13 = new TextAppearance(0L, size13, regularFont, 0L, 0, lineHeight18, 16646105);

        long size14Medium = b_2.t(14);
        long lineHeight18Medium = b_2.t(18);
        // Same size as style14 but with a tighter line height (18 versus 20), and the strong
        // weight.
        TextAppearance style14Medium = new TextAppearance(0L, size14Medium, strongFont, 0L, 0, lineHeight18Medium, 16646105);

        TextWeight lightFont = TextWeight.small;
        long size12 = b_2.t(12);
        long lineHeight16 = b_2.t(16);
        TextAppearance style12 = new TextAppearance(0L, size12, lightFont, 0L, 0, lineHeight16, 16646105);

        // Styles are passed by position, so their order must match the TypeScale constructor's
        // parameters, ending with the fixed 16678.
        typography = new TypeScale(
                mediumStyle, semiBoldStyle, style20,
                style18, style16, style16Regular,
                style14, style13, style14Medium,
                style12, 16678
        );
    }
}
