/*
 * Holds four string codes from a code reply on top of whatever ResponseData carries. Each code
 * starts as null and changes only through its own setter.
 */
package com.brinevik.zjrc.mbank.android.android.entity.login;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class CodeResponse extends ResponseData {
    private static final long serialVersionUID = 1L;
    /**
     * The four codes are independent: setting one never touches the others, and none is checked or
     * trimmed on the way in.
     */
    private String confusedCode1;
    private String confusedCode2;
    private String confusedCode3;
    private String confusedCode4;
    
    static {
        // Runs once, when the class is first initialized and before any instance exists. It hands
        // a fixed string to ELibrary, and nothing here reads a result.
        ELibrary.getLibrary().i1("MTQ5MQ==");
    }
    
    public String getConfusedCode1() {
        return confusedCode1;
    }
    
    public void setConfusedCode1(String confusedCode1) {
        this.confusedCode1 = confusedCode1;
    }
    
    public String getConfusedCode2() {
        return confusedCode2;
    }
    
    public void setConfusedCode2(String confusedCode2) {
        this.confusedCode2 = confusedCode2;
    }
    
    public String getConfusedCode3() {
        return confusedCode3;
    }
    
    public void setConfusedCode3(String confusedCode3) {
        this.confusedCode3 = confusedCode3;
    }
    
    public String getConfusedCode4() {
        return confusedCode4;
    }
    
    public void setConfusedCode4(String confusedCode4) {
        this.confusedCode4 = confusedCode4;
    }

}
