/*
 * Lists fee options, each with a public title and a checked flag that only isChecked exposes.
 */
package com.caldanex.work.bean;

import java.util.List;

/** The fee choices. */
public class FeeBean {
    public List<FeesBean> fees;

    public static class FeesBean {
        public String title;
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }
    }
}
