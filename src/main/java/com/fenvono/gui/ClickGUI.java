/*
 * Draws and drives a module menu: a centred panel with a logo bar, search box, profile badge, a
 * category tab strip and a scrolling list of module rows, each with an animated toggle. Rendering
 * rebuilds the layout from the screen size on every frame, and the mouse handler repeats the same
 * offsets and sizes for hit testing, so the two must change together. Animation state lives in
 * mutable fields and maps that each frame moves a fixed fraction toward a target: open/close
 * progress, tab slide, underline, hover and knob position. Typed characters build a search query
 * that filters modules across all categories. Toggles, crosshair style changes and profile
 * switches each save the config at once.
 */
package com.fenvono.gui;

import com.fenvono.FenvoNoMod;
import com.fenvono.config.ConfigManager;
import com.fenvono.config.ProfileManager;
import com.fenvono.module.Category;
import com.fenvono.module.Module;
import com.fenvono.module.hud.HudThemeManager;
import com.fenvono.module.misc.ZoomKey;
import com.fenvono.module.visual.CustomCrosshair;
import com.fenvono.update.UpdateChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.lwjgl.glfw.GLFW;

public class ClickGUI extends class_437 {

    /**
     * Colours are packed ARGB ints with alpha in the top byte; the hover and glow fills further
     * down reuse the low 24 bits 0xFFD700 and shift in a computed alpha.
     */
    private static final int BG_PANEL = 0xF2060606;
    private static final int BG_TABS = 0xF2101010;
    private static final int COL_ACCENT = 0xFFFFD700;
    private static final int COL_GLOW = 0x55FFD700;
    private static final int COL_TEXT = 0xFFFFD700;
    private static final int COL_DIM = 0xFF666666;
    private static final int COL_ON_BG = 0xFF231A00;
    private static final int COL_OFF_BG = 0xFF141414;

    private static final int PANEL_W = 390;
    private static final int PANEL_H = 310;
    private static final int TAB_W = 92;
    private static final int TAB_H = 33;
    private static final int ROW_H = 28;
    private static final int LOGO_H = 48;
    private static final int TOGGLE_W = 34;
    private static final int TOGGLE_H = 14;
    private static final int SCROLLBAR_W = 4;

    /**
     * Integer division gives (310 - 48 - 2) / 28 = 9 rows, which is both the render window and the
     * scroll clamp.
     */
    private static final int VISIBLE_ROWS = (PANEL_H - LOGO_H - 2) / ROW_H;
    /**
     * Length in milliseconds of both the open and the close animation.
     */
    private static final long ANIM_MS = 220;

    /**
     * Holds the start time of whichever animation is running; startClose resets it so the close
     * animation starts from zero.
     */
    private long openTime;
    private float animProgress = 0f;
    private boolean closing = false;

    private Category activeTab = Category.HUD;
    private Category fromTab = Category.HUD;
    /**
     * 1 means no tab slide is running; a tab click sets it to 0 and each frame adds 0.14.
     */
    private float tabSlideT = 1f;

    /**
     * Index of the first visible module row in the active list.
     */
    private int scrollOffset = 0;
    /**
     * Offset of the tab being left, kept so its list slides out at the scroll position it had.
     */
    private int prevScrollOffset = 0;

    /**
     * Eased hover amounts per tab name, per category-plus-module row and per module knob, carried
     * over between frames.
     */
    private final Map<String, Float> tabHover = new HashMap<>();
    private final Map<String, Float> rowHover = new HashMap<>();
    private final Map<String, Float> toggleKnob = new HashMap<>();
    /**
     * Fractional tab index the underline is drawn at; it chases activeTab's ordinal a little each
     * frame.
     */
    private float underlineIdx = 0f;

    private String searchQuery = "";
    private boolean searchActive = false;

    public ClickGUI() {
        super(class_2561.method_43470("Nyxa Client"));
        // Starting the clock here makes the first render begin the opening animation.
        this.openTime = System.currentTimeMillis();
    }

    public boolean method_25421() { return false; }
    public boolean method_25422() { return false; }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While typing in search, Backspace removes the last character, and Escape first clears
        // the query. Only Escape on an empty query reaches the close handler.
        if (searchActive && keyCode == GLFW.GLFW_KEY_BACKSPACE && !searchQuery.isEmpty()) {
            searchQuery = searchQuery.substring(0, searchQuery.length() - 1);
            // The filtered list changes with every edit, so the scroll resets to the top rather
            // than pointing past the new end.
            scrollOffset = 0;
            return true;
        }
        if (searchActive && keyCode == GLFW.GLFW_KEY_ESCAPE && !searchQuery.isEmpty()) {
            searchQuery = "";
            scrollOffset = 0;
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            startClose();
            return true;
        }
        // While the search box is active, other keys go to typing only.
        if (searchActive) return super.method_25404(keyCode, scanCode, modifiers);
        if (keyCode == GLFW.GLFW_KEY_H) {
            field_22787.method_1507(new HudEditorScreen());
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_P) {
            cycleProfile();
            return true;
        }
        // U is consumed whenever an update is flagged, even when downloadUrl is empty and nothing
        // is opened.
        if (keyCode == GLFW.GLFW_KEY_U && UpdateChecker.updateAvailable) {
            if (!UpdateChecker.downloadUrl.isEmpty())
                class_156.method_668().method_670(UpdateChecker.downloadUrl);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_K) {
            field_22787.method_1507(new CrosshairStudioScreen());
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_T) {
            HudThemeManager.next();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Only printable characters are appended, and the query stops growing at 32 characters;
        // other input goes to the superclass.
        if (searchActive && !Character.isISOControl(chr) && searchQuery.length() < 32) {
            searchQuery += chr;
            scrollOffset = 0;
            return true;
        }
        return super.method_25400(chr, modifiers);
    }

    private void startClose() {
        // Repeated Escape presses while closing do nothing, so the close animation is never
        // restarted midway.
        if (!closing) { closing = true; openTime = System.currentTimeMillis(); }
    }

    private void cycleProfile() {
        ProfileManager.refreshList();
        // The list is refreshed first so profiles added or removed elsewhere are counted; an empty
        // list leaves the profile unchanged.
        if (ProfileManager.profiles.isEmpty()) return;
        // indexOf gives -1 when the active profile is not in the list, so next becomes 0 and the
        // first profile loads; from the last profile the modulo wraps to 0 too.
        int current = ProfileManager.profiles.indexOf(ProfileManager.activeProfile);
        int next = (current + 1) % ProfileManager.profiles.size();
        ProfileManager.load(ProfileManager.profiles.get(next));
        ConfigManager.save();
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        long elapsed = System.currentTimeMillis() - openTime;
        // raw runs from 0 to 1 over ANIM_MS; after 110 ms it is 0.5, and easeOut makes that 0.875,
        // so most of the motion happens early.
        float raw = Math.min(1f, (float) elapsed / ANIM_MS);
        // Closing runs the same curve in reverse, so progress falls from 1 to 0.
        animProgress = closing ? 1f - easeOut(raw) : easeOut(raw);

        // Once the close animation has finished, super.method_25419 is called and the frame
        // returns before anything is drawn.
        if (closing && raw >= 1f) { super.method_25419(); return; }

        // The backdrop alpha grows with animProgress up to 0x99; at 0.5 it is 0x4C.
        context.method_25294(0, 0, this.field_22789, this.field_22790, (int)(animProgress * 0x99) << 24);

        int cx = (this.field_22789 - PANEL_W) / 2;
        int cy = (this.field_22790 - PANEL_H) / 2;

        // Scale the panel around its centre while opening/closing
        float scale = 0.95f + 0.05f * animProgress;
        float pivotX = cx + PANEL_W / 2f;
        float pivotY = cy + PANEL_H / 2f;
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(pivotX, pivotY, 0);
        matrices.method_22905(scale, scale, 1f);
        matrices.method_46416(-pivotX, -pivotY, 0);

        // Layered drop shadow, then the accent outline
        context.method_25294(cx + 5, cy + 5, cx + PANEL_W + 5, cy + PANEL_H + 5, 0x16000000);
        // Several translucent layers offset 5, 3, 2 and 1 pixels stack into a soft shadow down and
        // to the right, then two outlines 2 and 1 pixel wide frame the panel.
        context.method_25294(cx + 3, cy + 3, cx + PANEL_W + 3, cy + PANEL_H + 3, 0x22000000);
        context.method_25294(cx + 2, cy + 2, cx + PANEL_W + 2, cy + PANEL_H + 2, 0x2A000000);
        context.method_25294(cx + 1, cy + 1, cx + PANEL_W + 1, cy + PANEL_H + 1, 0x33000000);
        context.method_25294(cx - 2, cy - 2, cx + PANEL_W + 2, cy + PANEL_H + 2, 0x44FFD700);
        context.method_25294(cx - 1, cy - 1, cx + PANEL_W + 1, cy + PANEL_H + 1, COL_ACCENT);

        fillRounded(context, cx, cy, PANEL_W, PANEL_H, BG_PANEL);

        drawLogoBar(context, cx, cy);

        // The list starts one pixel right of the tab strip so it does not cover the accent divider
        // drawn at cx + TAB_W.
        int contentTop = cy + LOGO_H;
        int listX = cx + TAB_W + 1;
        int listW = PANEL_W - TAB_W - 1;
        int listH = PANEL_H - LOGO_H;

        drawTabStrip(context, cx, contentTop, mouseX, mouseY);
        drawModuleList(context, listX, contentTop, listW, listH, mouseX, mouseY);

        context.method_25294(cx, cy + PANEL_H - 1, cx + PANEL_W, cy + PANEL_H, COL_ACCENT);

        // Pops the matrix state pushed before the scale, so later drawing is not scaled.
        matrices.method_22909();
    }

    private void drawLogoBar(class_332 ctx, int cx, int cy) {
        ctx.method_25294(cx, cy, cx + PANEL_W, cy + 24, 0xFF0E0E0E);
        ctx.method_25294(cx, cy + 24, cx + PANEL_W, cy + LOGO_H, 0xFF090909);
        ctx.method_25294(cx, cy + LOGO_H - 2, cx + PANEL_W, cy + LOGO_H - 1, COL_GLOW);
        ctx.method_25294(cx, cy + LOGO_H - 1, cx + PANEL_W, cy + LOGO_H, COL_ACCENT);

        int logoY = cy + 20;
        int logoX = cx + 10;
        // NYXA is drawn twice, one pixel apart in two shades, to thicken the logo text.
        ctx.method_51433(field_22793, "NYXA", logoX + 1, logoY, 0xFFFFE040, false);
        ctx.method_51433(field_22793, "NYXA", logoX, logoY, COL_ACCENT, false);
        int nw = field_22793.method_1727("NYXA");
        ctx.method_51433(field_22793, " CLIENT", logoX + nw, logoY, 0xFF999999, false);
        int cw = field_22793.method_1727(" CLIENT");
        ctx.method_51433(field_22793, "  v2.4", logoX + nw + cw, logoY, 0xFF444444, false);

        // The search box position and size must stay equal to the hit test in method_25402 (offset
        // 128, 25, width 186, height 15).
        int searchX = cx + 128;
        int searchY = cy + 25;
        int searchW = 186;
        int searchColor = searchActive ? 0xFF2A2105 : 0xFF151515;
        ctx.method_25294(searchX, searchY, searchX + searchW, searchY + 15, searchColor);
        ctx.method_25294(searchX, searchY, searchX + 2, searchY + 15, searchActive ? COL_ACCENT : 0xFF383838);
        String searchText = searchQuery.isEmpty() ? "Search modules..." : searchQuery;
        int searchTextColor = searchQuery.isEmpty() ? COL_DIM : 0xFFE6C84A;
        ctx.method_51433(field_22793, searchText, searchX + 8, searchY + 4, searchTextColor, false);

        String profile = "Profile: " + ProfileManager.activeProfile;
        // The profile label is right-aligned 10 pixels from the panel edge, so its left edge moves
        // with the profile name length; the click handler recomputes it the same way.
        int profileX = cx + PANEL_W - field_22793.method_1727(profile) - 10;
        int profileY = cy + 5;
        ctx.method_25294(profileX - 4, profileY - 2, cx + PANEL_W - 6, profileY + 10, 0xFF1A1200);
        ctx.method_51433(field_22793, profile, profileX, profileY, COL_ACCENT, false);

        int total = FenvoNoMod.moduleManager.getModules().size();
        // Counts enabled modules across all categories, not only the active tab; the count turns
        // green when at least one is on.
        long on = FenvoNoMod.moduleManager.getModules().stream().filter(Module::isEnabled).count();
        String badge = on + "/" + total;
        // The badge is placed left of the profile label with a 12 pixel gap, measured on the full
        // "n/m on" text so both parts fit.
        int bx = profileX - field_22793.method_1727(badge + " on") - 12;
        ctx.method_51433(field_22793, badge, bx, logoY, on > 0 ? 0xFF88CC00 : COL_DIM, false);
        ctx.method_51433(field_22793, " on", bx + field_22793.method_1727(badge), logoY, COL_DIM, false);

        if (UpdateChecker.updateAvailable) {
            String update = "UPDATE v" + UpdateChecker.latestVersion;
            int ux = cx + 10;
            int uy = cy + PANEL_H - 18;
            ctx.method_25294(ux - 3, uy - 2, ux + field_22793.method_1727(update) + 3, uy + 10, 0xDD2A1C00);
            ctx.method_51433(field_22793, update, ux, uy, 0xFFFFA000, false);
        }

        // Right-aligned along the bottom edge, on the same line as the update notice, which sits
        // at the left.
        String shortcuts = "H: HUD editor   K: crosshair studio   T: HUD theme";
        int sx = cx + PANEL_W - field_22793.method_1727(shortcuts) - 8;
        ctx.method_51433(field_22793, shortcuts, sx, cy + PANEL_H - 18, COL_DIM, false);
    }

    private void drawTabStrip(class_332 ctx, int cx, int topY, int mx, int my) {
        int stripH = PANEL_H - LOGO_H;
        fillRounded(ctx, cx, topY, TAB_W, stripH, BG_TABS);
        ctx.method_25294(cx + TAB_W - 1, topY, cx + TAB_W, topY + stripH, 0xFF1C1400);
        ctx.method_25294(cx + TAB_W, topY, cx + TAB_W + 1, topY + stripH, COL_ACCENT);

        // Underline eases toward the active tab
        Category[] cats = Category.values();
        float targetIdx = activeTab.ordinal();
        // Each frame closes 18 percent of the remaining gap, so moving from tab 0 to 2 puts the
        // underline at 0.36, then about 0.66, and so on; the speed depends on frame rate.
        underlineIdx += (targetIdx - underlineIdx) * 0.18f;
        // Tabs sit every TAB_H + 1 = 34 pixels and the underline is drawn in the last 2 pixels of
        // a tab, so index 2 puts it at topY + 68 + 31.
        int ulY = topY + (int)(underlineIdx * (TAB_H + 1)) + TAB_H - 2;
        ctx.method_25294(cx + 2, ulY, cx + TAB_W - 2, ulY + 1, COL_GLOW);
        ctx.method_25294(cx + 2, ulY + 1, cx + TAB_W - 2, ulY + 2, COL_ACCENT);

        for (int i = 0; i < cats.length; i++) {
            int ty = topY + i * (TAB_H + 1);
            boolean sel = (cats[i] == activeTab);
            boolean hov = mx >= cx && mx < cx + TAB_W && my >= ty && my < ty + TAB_H;

            String hkey = cats[i].name();
            float ha = tabHover.getOrDefault(hkey, 0f);
            // Hover fades in and out by 20 percent of the gap per frame instead of switching on
            // and off.
            ha += ((hov ? 1f : 0f) - ha) * 0.20f;
            tabHover.put(hkey, ha);

            if (sel) {
                ctx.method_25294(cx, ty, cx + TAB_W, ty + TAB_H, 0xFF161000);
                ctx.method_25294(cx, ty, cx + 3, ty + TAB_H, COL_ACCENT);
                ctx.method_25294(cx + 3, ty, cx + 5, ty + TAB_H, COL_GLOW);
            } else if (ha > 0.01f) {
                // Hover tint alpha scales with the eased amount up to 0x40; the selected tab uses
                // solid fills instead.
                int hovAlpha = (int)(ha * 0x40);
                ctx.method_25294(cx, ty, cx + TAB_W, ty + TAB_H, (hovAlpha << 24) | 0xFFD700);
            }

            int textY = ty + (TAB_H - 8) / 2;
            int col = sel ? COL_ACCENT : (ha > 0.5f ? 0xFFDDA000 : COL_DIM);
            ctx.method_51433(field_22793, cats[i].getDisplayName(), cx + 10, textY, col, false);

            // The count comes from the category lists and ignores the search query.
            String cnt = String.valueOf(FenvoNoMod.moduleManager.getByCategory(cats[i]).size());
            int bubX = cx + TAB_W - field_22793.method_1727(cnt) - 9;
            ctx.method_51433(field_22793, cnt, bubX, textY, sel ? COL_ACCENT : 0xFF3A3A3A, false);

            // A thin divider goes under each tab but the last.
            if (i < cats.length - 1)
                ctx.method_25294(cx + 4, ty + TAB_H, cx + TAB_W - 4, ty + TAB_H + 1, 0xFF191919);
        }
    }

    private void drawModuleList(class_332 ctx, int lx, int ly, int lw, int lh, int mx, int my) {
        // Starting from 0, seven frames are mid-slide (0.14 to 0.98) and the eighth clamps to 1.
        tabSlideT = Math.min(1f, tabSlideT + 0.14f);
        float ease = easeOut(tabSlideT);

        // ctx is given the list rectangle before the lists are drawn and released after, so lists
        // pushed sideways by the slide are cut at the list bounds.
        ctx.method_44379(lx, ly, lx + lw, ly + lh);

        // While switching tabs, the old list slides out left and the new one slides in from the right
        if (tabSlideT < 1f) {
            // With lw 297 and tabSlideT 0.28, ease is about 0.627, so the old list is drawn 186
            // pixels to the left and the new one 110 pixels to the right.
            int fromOff = -(int)(ease * lw);
            // The outgoing list is drawn non-interactive, so its rows never show hover or take
            // hover state.
            renderTabList(ctx, lx + fromOff, ly, lw, lh, mx, my, fromTab, prevScrollOffset, false);
            int toOff = (int)((1f - ease) * lw);
            renderTabList(ctx, lx + toOff, ly, lw, lh, mx, my, activeTab, scrollOffset, true);
        } else {
            renderTabList(ctx, lx, ly, lw, lh, mx, my, activeTab, scrollOffset, true);
        }

        ctx.method_44380();
    }

    private void renderTabList(class_332 ctx, int lx, int ly, int lw, int lh,
                               int mx, int my, Category cat, int scroll, boolean interactive) {
        List<Module> mods = getVisibleModules(cat);
        int maxScroll = Math.max(0, mods.size() - VISIBLE_ROWS);
        // The scroll value is clamped locally, so an out-of-range offset still draws a valid
        // window without changing the field.
        scroll = Math.max(0, Math.min(scroll, maxScroll));

        for (int i = scroll; i < Math.min(mods.size(), scroll + VISIBLE_ROWS); i++) {
            Module mod = mods.get(i);
            int rowY = ly + (i - scroll) * ROW_H;
            boolean hov = interactive && mx >= lx && mx < lx + lw - SCROLLBAR_W - 2 && my >= rowY && my < rowY + ROW_H;

            // Hover state is kept per category and module, so the same module in two sliding lists
            // keeps separate fade values.
            String rkey = cat.name() + "_" + mod.getName();
            float rh = rowHover.getOrDefault(rkey, 0f);
            rh += ((hov ? 1f : 0f) - rh) * 0.22f;
            rowHover.put(rkey, rh);

            // Stripes follow the absolute list index, so row colours stay with their modules while
            // scrolling.
            int bg = i % 2 == 0 ? 0xFF0C0C0C : 0xFF080808;
            ctx.method_25294(lx, rowY, lx + lw - SCROLLBAR_W - 2, rowY + ROW_H, bg);

            if (rh > 0.01f) {
                // Three strips fade from the left edge with alphas of 0xBB, 0x3A and 0x14 times
                // the hover amount, plus a bottom line at 0x66.
                int a1 = (int)(rh * 0xBB); int a2 = (int)(rh * 0x3A); int a3 = (int)(rh * 0x14);
                ctx.method_25294(lx, rowY, lx + 4, rowY + ROW_H, (a1 << 24) | 0xFFD700);
                ctx.method_25294(lx + 4, rowY, lx + 18, rowY + ROW_H, (a2 << 24) | 0xFFD700);
                ctx.method_25294(lx + 18, rowY, lx + 50, rowY + ROW_H, (a3 << 24) | 0xFFD700);
                int ba = (int)(rh * 0x66);
                ctx.method_25294(lx, rowY + ROW_H - 1, lx + lw - SCROLLBAR_W - 2, rowY + ROW_H, (ba << 24) | 0xFFD700);
            }

            // A short accent bar at the left edge marks enabled modules.
            if (mod.isEnabled())
                ctx.method_25294(lx + 3, rowY + 10, lx + 4, rowY + 10 + 8, COL_ACCENT);

            int nameY = rowY + (ROW_H - 8) / 2;
            int nameX = lx + 10;
            int nameCol = hov ? COL_ACCENT : (mod.isEnabled() ? 0xFFDDDDDD : 0xFF888888);

            // These two modules are matched by display name; an enabled one swaps its plain name
            // for a custom control, and the click handler checks the same name.
            boolean isCrosshair = mod.getName().equals("Custom Crosshair");
            boolean isZoom = mod.getName().equals("Zoom Key");

            if (isCrosshair && mod.isEnabled()) {
                drawCrosshairControls(ctx, lx, rowY, lw, mx, my, nameY, nameCol);
            } else if (isZoom && mod.isEnabled()) {
                drawZoomInfo(ctx, lx, rowY, lw, nameY, nameCol);
            } else {
                ctx.method_51433(field_22793, mod.getName(), nameX, nameY, nameCol, false);
            }

            // The toggle sits 10 pixels left of the scrollbar gap; method_25402 uses the same
            // formula for its hit test.
            int toggleX = lx + lw - SCROLLBAR_W - 2 - TOGGLE_W - 10;
            int toggleY = rowY + (ROW_H - TOGGLE_H) / 2;
            drawAnimatedToggle(ctx, toggleX, toggleY, mod);
        }

        // The scrollbar appears only when there are more than 9 modules.
        if (mods.size() > VISIBLE_ROWS) {
            int sbX = lx + lw - SCROLLBAR_W - 1;
            ctx.method_25294(sbX, ly + 1, sbX + SCROLLBAR_W, ly + lh - 2, 0xFF111111);
            float thumbRatio = (float) VISIBLE_ROWS / mods.size();
            // The thumb height is the visible share of the track, at least 12: with 18 modules and
            // lh 262 it is 260 * 0.5 = 130.
            int thumbH = Math.max(12, (int)((lh - 2) * thumbRatio));
            float scrollPct = maxScroll > 0 ? (float) scroll / maxScroll : 0;
            // The thumb moves over the track minus its own height in proportion to scroll /
            // maxScroll, so at scroll 9 of 9 it touches the bottom.
            int thumbY = ly + 1 + (int)((lh - 2 - thumbH) * scrollPct);
            ctx.method_25294(sbX, thumbY, sbX + SCROLLBAR_W, thumbY + thumbH, COL_ACCENT);
        }
    }

    private void drawCrosshairControls(class_332 ctx, int lx, int rowY, int lw,
                                       int mx, int my, int nameY, int nameCol) {
        int nameX = lx + 10;
        int prevW = field_22793.method_1727("\u25c0");
        String sName = CustomCrosshair.currentStyle.getDisplayName();
        int sW = field_22793.method_1727(sName);
        // The layout is left arrow, 6 pixel gap, style name, 6 pixel gap, right arrow; the click
        // handler rebuilds the same offsets.
        int nextX = nameX + prevW + 6 + sW + 6;

        // Each arrow's hover zone is its glyph width plus 4 pixels across the full row height.
        boolean hL = mx >= nameX && mx < nameX + prevW + 4 && my >= rowY && my < rowY + ROW_H;
        boolean hR = mx >= nextX && mx < nextX + field_22793.method_1727("\u25b6") + 4 && my >= rowY && my < rowY + ROW_H;

        ctx.method_51433(field_22793, "\u25c0", nameX, nameY, hL ? COL_ACCENT : COL_DIM, false);
        ctx.method_51433(field_22793, sName, nameX + prevW + 6, nameY, COL_ACCENT, false);
        ctx.method_51433(field_22793, "\u25b6", nextX, nameY, hR ? COL_ACCENT : COL_DIM, false);
    }

    private void drawZoomInfo(class_332 ctx, int lx, int rowY, int lw, int nameY, int nameCol) {
        int nameX = lx + 10;
        ctx.method_51433(field_22793, "Zoom Key", nameX, nameY, nameCol, false);

        // The zoom FOV is shown rounded to a whole number with a degree sign, for example 30.0
        // becomes "30°".
        String fovStr = String.format("%.0f\u00b0", ZoomKey.targetFov);
        int fw = field_22793.method_1727(fovStr);
        int fovX = nameX + field_22793.method_1727("Zoom Key") + 7;
        ctx.method_25294(fovX - 2, nameY - 1, fovX + fw + 2, nameY + 9, 0xFF1A1200);
        ctx.method_25294(fovX - 2, nameY - 1, fovX - 1, nameY + 9, COL_ACCENT);
        ctx.method_51433(field_22793, fovStr, fovX, nameY, COL_ACCENT, false);
    }

    private void drawAnimatedToggle(class_332 ctx, int x, int y, Module mod) {
        boolean on = mod.isEnabled();
        float target = on ? 1f : 0f;
        // Knob position eases toward the target and snaps once close enough
        float knob = toggleKnob.getOrDefault(mod.getName(), target);
        // Moves 28 percent of the remaining gap per frame; from 0 toward 1 that gives 0.28, then
        // 0.48, then about 0.63.
        knob += (target - knob) * 0.28f;
        if (Math.abs(knob - target) < 0.005f) knob = target;
        toggleKnob.put(mod.getName(), knob);

        // The glow stays while the knob is still above 0.05, so it fades out after the module is
        // turned off.
        if (on || knob > 0.05f) {
            int ga = (int)(knob * 0x44);
            ctx.method_25294(x - 2, y - 2, x + TOGGLE_W + 2, y + TOGGLE_H + 2, (ga << 24) | 0xFFD700);
        }

        int borderOff = 0x2A2A2A; int borderOn = 0xFFD700;
        int border = lerpColor(borderOff, borderOn, knob);
        ctx.method_25294(x - 1, y - 1, x + TOGGLE_W + 1, y + TOGGLE_H + 1, 0xFF000000 | border);

        ctx.method_25294(x, y, x + TOGGLE_W, y + TOGGLE_H, on ? COL_ON_BG : COL_OFF_BG);

        // Travel is 34 - 14 + 1 = 21 pixels, so the knob moves from x + 2 at 0 to x + 23 at 1.
        int knobTravel = TOGGLE_W - TOGGLE_H + 1;
        int knobX = x + 2 + (int)(knob * knobTravel);
        int knobCol = lerpColor(0x444444, 0xFFD700, knob);
        // The knob is 12 pixels wide and inset one pixel top and bottom.
        ctx.method_25294(knobX - 1, y + 1, knobX + TOGGLE_H - 3, y + TOGGLE_H - 1, 0xFF000000 | knobCol);

        String label = on ? "ON" : "OFF";
        ctx.method_51433(field_22793, label,
                on ? x + 3 : x + TOGGLE_H - 1,
                y + 4, on ? 0xFF1A1000 : 0xFF444444, false);
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Only button 0 is handled here; other buttons go straight to the superclass.
        if (button != 0) return super.method_25402(mx, my, button);

        int panelX = (this.field_22789 - PANEL_W) / 2;
        int panelY = (this.field_22790 - PANEL_H) / 2;
        int contentTop = panelY + LOGO_H;

        int searchX = panelX + 128;
        int searchY = panelY + 25;
        // Hit tests run in drawing order: search box, profile badge, tabs, then module rows; the
        // first match consumes the click.
        if (mx >= searchX && mx < searchX + 186 && my >= searchY && my < searchY + 15) {
            searchActive = true;
            return true;
        }

        String profile = "Profile: " + ProfileManager.activeProfile;
        int profileX = panelX + PANEL_W - field_22793.method_1727(profile) - 10;
        if (mx >= profileX - 4 && mx < panelX + PANEL_W - 6 && my >= panelY + 3 && my < panelY + 17) {
            cycleProfile();
            return true;
        }

        Category[] cats = Category.values();
        for (int i = 0; i < cats.length; i++) {
            int ty = contentTop + i * (TAB_H + 1);
            if (mx >= panelX && mx < panelX + TAB_W && my >= ty && my < ty + TAB_H) {
                // Clicking the active tab is consumed without restarting the slide.
                if (cats[i] != activeTab) {
                    fromTab = activeTab;
                    activeTab = cats[i];
                    // The old offset is saved for the outgoing list and the new tab starts at the
                    // top.
                    prevScrollOffset = scrollOffset;
                    scrollOffset = 0;
                    tabSlideT = 0f;
                }
                return true;
            }
        }

        int lx = panelX + TAB_W + 1;
        int lw = PANEL_W - TAB_W - 1;
        List<Module> mods = getVisibleModules(activeTab);
        for (int i = scrollOffset; i < Math.min(mods.size(), scrollOffset + VISIBLE_ROWS); i++) {
            Module mod = mods.get(i);
            int rowY = contentTop + (i - scrollOffset) * ROW_H;
            // Clicks in the scrollbar column or outside the row are skipped.
            if (my < rowY || my >= rowY + ROW_H || mx < lx || mx >= lx + lw - SCROLLBAR_W - 2) continue;

            int toggleX = lx + lw - SCROLLBAR_W - 2 - TOGGLE_W - 10;
            boolean clickedToggle = mx >= toggleX && mx < toggleX + TOGGLE_W;

            if (mod.getName().equals("Custom Crosshair") && mod.isEnabled() && !clickedToggle) {
                int nameX = lx + 10;
                int prevW = field_22793.method_1727("\u25c0");
                String sN = CustomCrosshair.currentStyle.getDisplayName();
                int nextX = nameX + prevW + 6 + field_22793.method_1727(sN) + 6;
                // Only the two arrow zones change the style; a click on the style name between
                // them falls through and toggles the module.
                if (mx >= nameX && mx < nameX + prevW + 4) {
                    CustomCrosshair.prevStyle(); ConfigManager.save(); return true;
                }
                if (mx >= nextX && mx < nextX + field_22793.method_1727("\u25b6") + 4) {
                    CustomCrosshair.nextStyle(); ConfigManager.save(); return true;
                }
            }

            // Any click in a row that was not consumed above toggles the module and saves.
            mod.toggle(); ConfigManager.save();
            return true;
        }

        return super.method_25402(mx, my, button);
    }

    public boolean method_25401(double mx, double my, double amount) {
        // A positive amount scrolls up; a fractional amount such as 0.5 truncates to 0 and does
        // not move.
        scrollOffset -= (int) amount;
        List<Module> mods = getVisibleModules(activeTab);
        int maxScroll = Math.max(0, mods.size() - VISIBLE_ROWS);
        // Clamped to the range 0 to size minus 9, so 12 visible modules allow offsets 0 to 3 and 9
        // or fewer keep it at 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
        return true;
    }

    private List<Module> getVisibleModules(Category category) {
        // A query of only spaces trims to empty, so the normal category list is shown.
        String query = searchQuery.trim().toLowerCase();
        if (query.isEmpty()) return FenvoNoMod.moduleManager.getByCategory(category);
        // A non-empty query searches every module by name or description, ignoring case, so each
        // tab shows the same matches.
        return FenvoNoMod.moduleManager.getModules().stream()
                .filter(module -> module.getName().toLowerCase().contains(query) || module.getDescription().toLowerCase().contains(query))
                .toList();
    }

    /**
     * The middle block covers the full height, the side strips stop 2 pixels short top and bottom,
     * and one pixel fills each inner corner, which leaves a three-pixel notch at each outer corner
     * to look rounded.
     */
    private static void fillRounded(class_332 ctx, int x, int y, int w, int h, int col) {
        ctx.method_25294(x+2, y,   x+w-2, y+h,   col);
        ctx.method_25294(x,   y+2, x+2,   y+h-2, col);
        ctx.method_25294(x+w-2, y+2, x+w, y+h-2, col);
        ctx.method_25294(x+1, y+1, x+2,   y+2,   col);
        ctx.method_25294(x+w-2, y+1, x+w-1, y+2, col);
        ctx.method_25294(x+1, y+h-2, x+2, y+h-1, col);
        ctx.method_25294(x+w-2, y+h-2, x+w-1, y+h-1, col);
    }

    private static int lerpColor(int from, int to, float t) {
        // Each channel is interpolated on its own and alpha is dropped; at t 0.5 between 0x444444
        // and 0xFFD700 the result is 0xA18D22, and callers add opaque alpha.
        int r = (int)(((from>>16)&0xFF) + t*(((to>>16)&0xFF)-((from>>16)&0xFF)));
        int g = (int)(((from>>8)&0xFF)  + t*(((to>>8)&0xFF) -((from>>8)&0xFF)));
        int b = (int)((from&0xFF)       + t*((to&0xFF)      -(from&0xFF)));
        return (r<<16)|(g<<8)|b;
    }

    /**
     * Cubic ease-out: 0 gives 0, 1 gives 1, and 0.5 gives 0.875, so motion is fast at first and
     * slows near the end.
     */
    private static float easeOut(float t) { return 1f - (1f-t)*(1f-t)*(1f-t); }
}
