// Stand-in for addapp pickers' LineConfig: colour, alpha and side inset (ratio of the width) of the lines between items.
package cn.addapp.pickers.common;

public class LineConfig {
    private int color = 0xFFDDDDDD, alpha = 255;
    private float ratio;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }

    public float getRatio() {
        return ratio;
    }
}
