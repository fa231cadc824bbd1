// Stand-in for UMeng's SHARE_MEDIA: the share and sign-in platforms the screens name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {WEIXIN, WEIXIN_CIRCLE, QQ, QZONE}
