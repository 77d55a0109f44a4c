package com.appsflyer.ad.newbyear.icon;

public class AdItem {
    public String id;//广告ID
    public String title; //广告标题
    public String subtitle;//副标题
    public String type; //类型
    public String linkType;//链接类型
    public String url = "";
    public String extra;//附加值
    public long startTime;//显示开始时间
    public long intervalSeconds;//切换时间
    public int maxCount;//显示总数
}
