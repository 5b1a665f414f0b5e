// Stand-in for androidx.emoji's EmojiCompat (androidx.emoji is not served by the registry): called
// members only. No bundled emoji font is available, so text is handed back as it is and the
// platform font draws the emoji.
package androidx.emoji.text;

public class EmojiCompat {
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    /**
     * get never throws here, unlike EmojiCompat, whose get throws until init has run.
     */
    public static EmojiCompat get() {
        return INSTANCE;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }
}
