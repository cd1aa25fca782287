// Stand-in for Minecraft's Screen: gets the client and size on init; Escape closes it when
// shouldCloseOnEsc allows; close() returns to no screen.
package net.minecraft;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 title;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    /**
     * These return false outright, whereas Minecraft's screen passes clicks, releases, drags and
     * typed characters on to its child widgets.
     */
    @Override public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    @Override public boolean method_25406(double mouseX, double mouseY, int button) { return false; }
    @Override public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { return false; }
    @Override public boolean method_25400(char chr, int modifiers) { return false; }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25422() {
        return true;
    }
}
