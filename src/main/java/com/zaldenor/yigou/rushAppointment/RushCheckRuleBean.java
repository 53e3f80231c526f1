/*
 * Carries the rule list that setData reads for step 0.
 */
package com.zaldenor.yigou.rushAppointment;

import com.zaldenor.yigou.bean.SubscribeRule;

import java.util.ArrayList;

public class RushCheckRuleBean {
    public ArrayList<SubscribeRule> ruleRow;
}
