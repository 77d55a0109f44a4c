package com.appsflyer.ad.newbyear.icon;

public class AdItem {
    public String id;//广告ID
    public String title; //广告标题
    public String iconUrl;//图标图片地址
    public String type; //类型
    public String linkType;//链接类型
    public String url = "";
    public String extra;//附加值
    public long countdownSeconds;//领奖倒计时秒数
    public long intervalSeconds;//切换时间
    public int maxCount;//显示总数
}
