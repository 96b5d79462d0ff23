package io.doorbell.android;

public final class R {
  public static final class string {
    public static final int doorbell_cancel=0x7f050004;
    public static final int doorbell_email_hint=0x7f050002;
    public static final int doorbell_message_hint=0x7f050001;
    public static final int doorbell_send=0x7f050003;
    public static final int doorbell_sending=0x7f050005;
    public static final int doorbell_title=0x7f050000;
  }
}
