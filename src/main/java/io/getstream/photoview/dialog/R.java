package io.getstream.photoview.dialog;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int backgroundView = 2131362047;

    public static final int dismissContainer = 2131362510;

    public static final int imagesPager = 2131363143;

    public static final int rootContainer = 2131363799;

    public static final int transitionImageContainer = 2131364576;

    public static final int transitionImageView = 2131364577;

    private id() {
    }
  }

  public static final class layout {
    public static final int view_image_viewer = 2131558971;

    private layout() {
    }
  }

  public static final class style {
    public static final int ImageViewerDialog = 2132083059;

    public static final int ImageViewerDialog_Default = 2132083060;

    public static final int ImageViewerDialog_NoStatusBar = 2132083061;

    private style() {
    }
  }
}
