package com.lorvelio.joinmotd.Utils;

public class MessageUtils {

    // Glyphs 1 to 6 pixels wide in the default chat font; others are 5.
    private static final String[] WIDTHS = {"i!,.:;|'", "l`", "It[](){}*\" ", "fk<>", "", "@~"};

    // Leads with spaces, 4 pixels each with their gap, so the middle is at centerPx.
    public static String CENTER_TEXT(String message, int centerPx) {
        int width = 0;
        boolean code = false;
        boolean bold = false;
        for (char ch : message.toCharArray()) {
            if (code) {
                // Bold ends at a reset or a colour.
                bold = ch == 'l' || bold && "kmno".indexOf(ch) >= 0;
            } else if (ch != '§') {
                int glyph = 5;
                for (int i = 0; i < WIDTHS.length; i++) {
                    glyph = WIDTHS[i].indexOf(ch) >= 0 ? i + 1 : glyph;
                }
                width += glyph + (bold ? 2 : 1);
            }
            code = ch == '§';
        }
        return " ".repeat(Math.max(0, (centerPx - width / 2) / 4)) + message;
    }

}
