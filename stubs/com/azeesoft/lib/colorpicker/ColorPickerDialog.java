// Stand-in for the colour picker library com.azeesoft.lib.colorpicker, which no registry here
// serves. A dialog with a swatch, the colour's hex text and one slider per channel; it opens on the
// last colour, and Pick hands the chosen colour and its hex text to the listener.
package com.azeesoft.lib.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Keeps the colour only in the four sliders: each slider change, even one set from code, reruns
 * showColor, which rebuilds the ARGB value from all four sliders and rewrites the swatch and the
 * hex text (opaque red shows "#FFFF0000"). Pick therefore passes the same state twice, as an int
 * and as that text. The dialog starts on black, and setLastColor or hideOpacityBar (which forces
 * alpha to 255) change that afterwards.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorPickedListener {
        void onColorPicked(int color, String hexVal);
    }

    private final LinearLayout root;
    private final View swatch;
    private final TextView hexText;
    private final TextView[] labels = new TextView[4];
    /** Alpha, red, green and blue, in that order. */
    private final SeekBar[] channels = new SeekBar[4];
    private final Button pickButton;
    private final Button cancelButton;
    private OnColorPickedListener listener;

    private ColorPickerDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        swatch = new View(context);
        root.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        hexText = new TextView(context);
        root.addView(hexText);
        String[] names = {"A", "R", "G", "B"};
        for (int i = 0; i < 4; i++) {
            labels[i] = new TextView(context);
            labels[i].setText(names[i]);
            root.addView(labels[i]);
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    showColor();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(channels[i]);
        }
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(v -> dismiss());
        pickButton = new Button(context);
        pickButton.setId(android.R.id.button1);
        pickButton.setText("Pick");
        pickButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onColorPicked(currentColor(), hexText.getText().toString());
            }
            dismiss();
        });
        buttons.addView(cancelButton);
        buttons.addView(pickButton);
        root.addView(buttons);
        setContentView(root);
        setLastColor(Color.BLACK);
    }

    public static ColorPickerDialog createColorPickerDialog(Context context) {
        return new ColorPickerDialog(context);
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    public void setLastColor(int color) {
        channels[0].setProgress(Color.alpha(color));
        channels[1].setProgress(Color.red(color));
        channels[2].setProgress(Color.green(color));
        channels[3].setProgress(Color.blue(color));
        showColor();
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setHexaDecimalTextColor(int color) {
        hexText.setTextColor(color);
    }

    public void setColorComponentsTextColor(int color) {
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }

    public void setPositiveActionTextColor(int color) {
        pickButton.setTextColor(color);
    }

    public void setNegativeActionTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    /** Hides the alpha slider and makes every picked colour opaque. */
    public void hideOpacityBar() {
        channels[0].setProgress(255);
        labels[0].setVisibility(View.GONE);
        channels[0].setVisibility(View.GONE);
    }

    private int currentColor() {
        return Color.argb(channels[0].getProgress(), channels[1].getProgress(),
                channels[2].getProgress(), channels[3].getProgress());
    }

    private void showColor() {
        int color = currentColor();
        swatch.setBackgroundColor(color);
        hexText.setText(String.format("#%08X", color));
    }
}
