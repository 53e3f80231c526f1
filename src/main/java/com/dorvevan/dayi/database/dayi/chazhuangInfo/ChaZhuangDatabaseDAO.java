/*
 * Declares the tea house table operations that ChaZhuangDAO implements, and inherits the table and
 * column names.
 */
package com.dorvevan.dayi.database.dayi.chazhuangInfo;

import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangInfo;

import java.util.List;

/**
 *@desc 茶庄信息表
 */
public interface ChaZhuangDatabaseDAO extends ChaZhuangDatabaseInterface {

    public void updataChaZhuangData(List<ChaZhuangInfo> chazhuangs);
    public void updataChaZhuangData(String tea_id , long time);
    public ChaZhuangInfo queryChaZhuangData(String tea_id);
    /**
     * maxnum 0 returns every match in range. The two-argument form returns only the nearest match,
     * or null.
     */
    public List<ChaZhuangInfo> queryChaZhuangData(String teahouseX,String teahouseY, int  maxnum);//根据经纬度查询
    public boolean clearChaZhuangData();
    public ChaZhuangInfo queryChaZhuangData(String teahouseX,String teahouseY);
}
