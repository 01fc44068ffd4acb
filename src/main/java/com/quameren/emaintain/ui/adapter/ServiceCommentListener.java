package com.quameren.emaintain.ui.adapter;

/**
 * 服务评价监听
 */
public interface ServiceCommentListener {
}
