package com.lanmemex.com.helperClasses;

/**
 * Three values held together. As a screen's binding mSpanFactory is the root view and
 * mMetadataRepo/mGlyphChecker its two bound views (AisatsLoginFrag: sign-in button and progress
 * bar; RhActivitySpecs: activity name and specs texts); as a parser result the three slots carry
 * the parsed lists or maps.
 */
public final class EmojiProcessor {
    // Which caller built it: 22 parser result, 23 AisatsLoginFrag, 24 RhActivitySpecs
    public final int kind;
    public Object mSpanFactory;
    public Object mMetadataRepo;
    public Object mGlyphChecker;

    public EmojiProcessor(int kind) {
        this.kind = kind;
    }

    public EmojiProcessor(Object mSpanFactory, Object mMetadataRepo, Object mGlyphChecker, int kind) {
        this.kind = kind;
        this.mSpanFactory = mSpanFactory;
        this.mMetadataRepo = mMetadataRepo;
        this.mGlyphChecker = mGlyphChecker;
    }
}
