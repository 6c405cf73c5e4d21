// Stand-in for the CurrencyEditText library's CurrencyEditText: an amount field that groups the
// digits as they are typed (prefix "symbol " once setCurrencySymbol is called, up to two decimals)
// and gives the typed number back; empty or unparseable text counts as 0.
package com.cottacush.android.currencyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

public class CurrencyEditText extends AppCompatEditText {

    private final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
    private String currencySymbol = "";
    private boolean formatting;

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    reformat();
                }
            }
        });
    }

    public void setCurrencySymbol(String symbol, boolean useCurrencySymbolAsHint) {
        currencySymbol = symbol;
        if (useCurrencySymbolAsHint) {
            setHint(symbol + " ");
        }
        reformat();
    }

    public double getNumericValue() {
        return getNumericValueBigDecimal().doubleValue();
    }

    public BigDecimal getNumericValueBigDecimal() {
        try {
            return new BigDecimal(plainNumber().replace(symbols.getDecimalSeparator(), '.'));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The text without the symbol, spaces and grouping separators. */
    private String plainNumber() {
        String text = getText() == null ? "" : getText().toString();
        if (!currencySymbol.isEmpty()) {
            text = text.replace(currencySymbol, "");
        }
        return text.replaceAll("\\s", "").replace(String.valueOf(symbols.getGroupingSeparator()), "");
    }

    /** Rewrites a typed number as "symbol 1,234.5"; text that is not a number is left alone. */
    private void reformat() {
        String number = plainNumber();
        char decimal = symbols.getDecimalSeparator();
        if (!number.matches("\\d+(" + Pattern.quote(String.valueOf(decimal)) + "\\d*)?")) {
            return;
        }
        int point = number.indexOf(decimal);
        String whole = point < 0 ? number : number.substring(0, point);
        String formatted = new DecimalFormat("#,##0", symbols).format(new BigInteger(whole));
        if (point >= 0) {
            String fraction = number.substring(point + 1);
            formatted += decimal + fraction.substring(0, Math.min(2, fraction.length()));
        }
        if (!currencySymbol.isEmpty()) {
            formatted = currencySymbol + " " + formatted;
        }
        if (!formatted.equals(getText().toString())) {
            formatting = true;
            setText(formatted);
            setSelection(formatted.length());
            formatting = false;
        }
    }
}
