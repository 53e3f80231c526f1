/*
 * Extends Message with a list of DiQu entries for the city data.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

/**
 * 
 *         城市信息
 */
public class CityInfo extends Message {

	public List<DiQu> list;

}
