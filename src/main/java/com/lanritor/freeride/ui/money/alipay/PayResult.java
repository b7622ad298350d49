package com.lanritor.freeride.ui.money.alipay;

import java.util.Map;

/**
 * The map returned by the Alipay payV2 call: resultStatus ("9000" is success) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
