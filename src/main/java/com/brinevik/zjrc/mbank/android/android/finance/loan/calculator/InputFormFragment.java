/*
 * Form fragment built on BaseFragment that overrides its lifecycle hooks getLayoutId, initViews,
 * initData and initListeners. It declares input fields, a result area, a header with next and
 * previous buttons, and a radio group with daily, weekly and monthly buttons. It also keeps
 * selection indexes, separate start and end date parts, and a Calendar. Its focus listener is
 * created during construction, before any hook runs.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.Calendar;

public class InputFormFragment extends BaseFragment
{
  private LinearLayout inputPanel;
  private TextView     rateLabel;
  private TextView     amountLabel;
  private TextView     startLabel;
  private TextView     endLabel;
  private TextView     termLabel;

  private EditText     rateInput, amountInput, firstInput, secondInput, termInput;

  private LinearLayout resultPanel;
  private TextView     interestLabel;
  private TextView     totalLabel;
  private TextView     feeLabel;
  private TextView     summaryLabel;
  private TextView     noteLabel;
  protected TextView   titleLabel;

  private ImageView    iconView;
  private LinearLayout headerPanel;
  private Button       nextButton, prevButton;

  private LinearLayout optionPanel;

  protected Button     cancelButton, confirmButton;

  private LinearLayout detailPanel;

  RadioGroup  typeGroup;

  RadioButton radioDaily;

  RadioButton radioWeekly;

  RadioButton radioMonthly;

  /**
   * All five indexes start at 0 until something assigns them.
   */
  private int startIndex = 0, endIndex = 0, typeIndex = 0, rateIndex = 0, termIndex = 0;

  private String       currentValue = "";

  /**
   * The pattern groups the integer part in threes and keeps at most four fractional digits,
   * dropping trailing zeros, so with the default locale's separators 1234567.5 becomes 1,234,567.5
   * and 1000 becomes 1,000.
   */
  private DecimalFormat amountFormat = new DecimalFormat("#,###,##0.####");

  private int startYear, startMonth, startDay;

  private int endYear, endMonth, endDay;

  Calendar calendar;

  /**
   * Runs once per class initialization, not once per fragment, so it happens before the first
   * fragment is constructed.
   */
  static
  {
    ELibrary.getLibrary().i1("MTM1NA==");
  }

  @Override
  public int getLayoutId()
  {
    return 0;
  }

  @Override
  protected void initViews()
  {

  }

  @Override
  protected void initData()
  {

  }

  @Override
  protected void initListeners()
  {

  }

  /** 焦点监听逻辑 */
  View.OnFocusChangeListener focusListener = new InputFormFocusListener(
                                             this);

  public void setStep(int step)
  {

  }

}
