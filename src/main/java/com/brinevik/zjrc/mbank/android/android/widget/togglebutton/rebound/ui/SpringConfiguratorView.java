/*
 * A panel for picking a registered spring preset and tuning its tension and friction live, which
 * itself slides up and down on a spring. The constructor builds the view tree, wires the two
 * sliders to a SeekBarListener, the spinner to a SpinnerSelectionListener and the thumb to a
 * ViewTouchListener, then loads the presets. The package-private fields are the state those
 * listener classes read and write. A tap on the thumb flips the spring's target, and
 * SpringStateListener moves the panel as the spring runs.
 */
package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.rebound.OrigamiValueConverter;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringConfigRegistry;
import com.facebook.rebound.SpringSystem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpringConfiguratorView extends FrameLayout {

  /**
   * Kept index-aligned with the adapter's names: entry i is the preset whose name is adapter item
   * i.
   */
  final List<SpringConfig> configs = new ArrayList<>();
  private final ConfigSpinnerAdapter adapter;
  private final SpringConfigRegistry registry;
  private final Spring spring;
  /**
   * Null until the spinner first reports a selection.
   */
  SpringConfig selectedConfig;

  /**
   * Pixel translations for the panel: hiddenOffset, which is 280 dp, when the spring sits at 1,
   * and minValue, which is 40 dp, at 0.
   */
  final float hiddenOffset;
  final float minValue;

  /**
   * At most one decimal, with no trailing zero: 12.34 prints 12.3 and 7.0 prints 7.
   */
  static final DecimalFormat format = new DecimalFormat("#.#");
  final int textColor = Color.argb(255, 225,225,225);
  SeekBar tensionSeekBar;
  SeekBar frictionSeekBar;
  private Spinner presetSpinner;
  TextView tensionValue;
  TextView frictionValue;

  public SpringConfiguratorView(Context context, AttributeSet attribute) {
    this(context, attribute, 0);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public SpringConfiguratorView(Context context, AttributeSet attribute, int theme) {
    super(context, attribute, theme);

    // Each view gets its own SpringSystem, and the one spring made from it drives only this
    // panel's position.
    SpringSystem system = SpringSystem.create();
    registry = SpringConfigRegistry.getInstance();
    adapter = new ConfigSpinnerAdapter(this, context);

    Resources r = getResources();
    minValue = LayoutHelper.dpToPixels(40, r);
    hiddenOffset = LayoutHelper.dpToPixels(280, r);
    // The spring starts at rest on 1, which matches the setTranslationY(hiddenOffset) at the end
    // of the constructor. So the panel starts hidden, and the first tap sends it toward 0.
    spring = system.createSpring();
    spring
            .setCurrentValue(1)
            .setEndValue(1)
            .addListener(new SpringStateListener(this));

    // createContent must run first: it is what assigns tensionSeekBar, frictionSeekBar,
    // presetSpinner and the labels used in the calls below.
    addView(createContent(context));
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    // Both bars use 100000 steps, the range SeekBarListener and updateSeekBars scale against;
    // changing it here means changing both.
    tensionSeekBar.setMax(100000);
    tensionSeekBar.setOnSeekBarChangeListener(seekBarListener);
    frictionSeekBar.setMax(100000);
    frictionSeekBar.setOnSeekBarChangeListener(seekBarListener);
    presetSpinner.setAdapter(adapter);
    presetSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
    // The spinner listener is attached just before this, so the selection made inside
    // refreshConfigs can reach SpinnerSelectionListener.
    refreshConfigs();
    // Sets the hidden position directly, since the spring starts at rest and sends no update to
    // move the panel.
    setTranslationY(hiddenOffset);
  }

  /**
   * Builds the view tree and assigns the spinner, slider and label fields as it goes. A 300 dp
   * tall container holds a translucent black content frame set 20 dp down, with the spinner at its
   * top and the two slider rows near its bottom. A blue 60 by 40 dp thumb is centred at the
   * container's top.
   */
  @SuppressLint("NewApi")
  private View createContent(Context context) {
    Resources r = getResources();
    
    int margin = LayoutHelper.dpToPixels(5,r);
    int sidePadding = LayoutHelper.dpToPixels(10,r);
    int topPadding = LayoutHelper.dpToPixels(20,r);

    // Width 0 with weight 1 lets each slider take what its row leaves after the 50 dp label; one
    // params object serves both sliders.
    TableLayout.LayoutParams sliderParams = new TableLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    sliderParams.setMargins(0, 0, margin, 0);
    
    FrameLayout container = new FrameLayout(context);
    container.setLayoutParams(LayoutHelper.createSizedParams(LayoutParams.MATCH_PARENT, LayoutHelper.dpToPixels(300, r)));

    FrameLayout content = new FrameLayout(context);
    LayoutParams contentParams = LayoutHelper.createMatchParams();
    contentParams.setMargins(0, topPadding, 0, 0);
    content.setLayoutParams(contentParams);
    content.setBackgroundColor(Color.argb(100, 0, 0, 0));
    container.addView(content);

    presetSpinner = new Spinner(context, Spinner.MODE_DIALOG);
    LayoutParams presetParams = LayoutHelper.createWrapParams();
    presetParams.gravity=Gravity.TOP;
    presetParams.setMargins(sidePadding, sidePadding, sidePadding, 0);
    presetSpinner.setLayoutParams(presetParams);
    
    content.addView(presetSpinner);

    LinearLayout seekbars = new LinearLayout(context);
    FrameLayout.LayoutParams seekbarsParams = LayoutHelper.createWrapParams();
    // The 80 dp bottom margin lifts the slider rows off the bottom edge of the content frame.
    seekbarsParams.setMargins(0, 0, 0, LayoutHelper.dpToPixels(80, r));
    seekbarsParams.gravity = Gravity.BOTTOM;
    seekbars.setLayoutParams(seekbarsParams);
    seekbars.setOrientation(LinearLayout.VERTICAL);
    content.addView(seekbars);

    LinearLayout tensionSection = new LinearLayout(context);
    LayoutParams tensionSectionParams = LayoutHelper.createWrapParams();
    tensionSectionParams.setMargins(sidePadding, sidePadding, sidePadding, topPadding);
    tensionSection.setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
    tensionSection.setLayoutParams(tensionSectionParams);
    tensionSection.setOrientation(LinearLayout.HORIZONTAL);
    seekbars.addView(tensionSection);


    tensionSeekBar = new SeekBar(context);
    tensionSeekBar.setLayoutParams(sliderParams);
    tensionSection.addView(tensionSeekBar);
    TextView tensionLabel = new TextView(getContext());
    tensionLabel.setTextColor(textColor);
    LayoutParams tensionLabelParams = LayoutHelper.createSizedParams(LayoutHelper.dpToPixels(50, r),ViewGroup.LayoutParams.MATCH_PARENT);
    tensionLabel.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    tensionLabel.setLayoutParams(tensionLabelParams);
    tensionLabel.setMaxLines(1);
    tensionSection.addView(tensionLabel);
    // The label starts empty; SeekBarListener fills it with T: and the value once the bar's
    // progress changes.
    tensionValue = tensionLabel;

    LinearLayout frictionSection = new LinearLayout(context);
    LayoutParams frictionSectionParams = LayoutHelper.createWrapParams();
    frictionSectionParams.setMargins(sidePadding, sidePadding, sidePadding, topPadding);
    frictionSection.setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
    frictionSection.setLayoutParams(frictionSectionParams);
    frictionSection.setOrientation(LinearLayout.HORIZONTAL);
    seekbars.addView(frictionSection);
    frictionSeekBar = new SeekBar(context);
    frictionSeekBar.setLayoutParams(sliderParams);
    frictionSection.addView(frictionSeekBar);
    TextView frictionLabel = new TextView(getContext());
    frictionLabel.setTextColor(textColor);
    LayoutParams frictionLabelParams = LayoutHelper.createSizedParams(LayoutHelper.dpToPixels(50, r),ViewGroup.LayoutParams.MATCH_PARENT);
    frictionLabel.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    frictionLabel.setLayoutParams(frictionLabelParams);
    frictionLabel.setMaxLines(1);
    frictionSection.addView(frictionLabel);
    frictionValue = frictionLabel;

    View thumb = new View(context);
    FrameLayout.LayoutParams thumbParams = LayoutHelper.createSizedParams(LayoutHelper.dpToPixels(60, r),LayoutHelper.dpToPixels(40, r));
    thumbParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    thumb.setLayoutParams(thumbParams);
    // The thumb is the only touch target that slides the panel.
    thumb.setOnTouchListener(new ViewTouchListener(this));
    thumb.setBackgroundColor(Color.argb(255, 0, 164, 209));
    container.addView(thumb);
    return container;
  }

  /**
   * Rebuilds configs and the adapter's names from the registry, clearing both together so their
   * indexes stay aligned. defaultConfig is skipped in the loop and appended afterwards, so it
   * appears once and always last. The other presets follow the map's iteration order.
   */
  public void refreshConfigs() {
    Map<SpringConfig,String> configSelection = registry.getAllSpringConfig();
    adapter.clear();
    configs.clear();
    for (Map.Entry<SpringConfig,String> e : configSelection.entrySet()) {
      if (e.getKey() == SpringConfig.defaultConfig) {
        continue;
      }
      configs.add(e.getKey());
      adapter.add(e.getValue());
    }
    configs.add(SpringConfig.defaultConfig);
    adapter.add(configSelection.get(SpringConfig.defaultConfig));
    adapter.notifyDataSetChanged();
    if (configs.size() > 0) {
      // Position 0 is the first preset other than the default, or the default itself when the
      // registry holds nothing else.
      presetSpinner.setSelection(0);
    }
  }

  // maps the converted tension and friction onto the 0..100000 seek bar range
  void updateSeekBars(SpringConfig config) {
    // mina and minc are zero lower bounds, so ticks are value times 100000 over the range. An
    // origami tension of 40 gives 20000 ticks and a friction of 7 gives 14000. SeekBar clamps
    // progress to 0..100000, so values beyond 200 or 50 pin the bar at its end.
    float mina = 0f;
    float b = (float) OrigamiValueConverter.origamiValueFromTension(config.tension);
    int ticksb = Math.round((b - mina) * 100000f / 200f);
    float minc = 0f;
    float c = (float) OrigamiValueConverter.origamiValueFromFriction(config.friction);
    int ticksc = Math.round((c - minc) * 100000f / 50f);
    // When progress actually changes, SeekBarListener writes the value back into config. Rounding
    // to whole ticks can shift the config's tension and friction slightly on that round trip.
    tensionSeekBar.setProgress(ticksb);
    frictionSeekBar.setProgress(ticksc);
  }

  /**
   * Sends the spring to whichever of 0 and 1 it is not heading for, so each tap reverses the panel
   * even mid-animation; the exact comparison works because end values are only ever set to 0 or 1.
   */
  void toggleSpring() {
    double target = spring.getEndValue() == 1 ? 0 : 1;
    spring.setEndValue(target);
  }
}
