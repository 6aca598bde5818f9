/*
 * fastjson model for one page of a list of T, mapping snake_case keys onto the page numbers; total
 * also accepts the key count. The nested builder treats zero as unset and fills defaults when
 * build is called.
 */
package com.android.app.lib.paging;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.app.lib.model.Option;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表对象
 *
 * @param <T> item type
 */
public class PagedBean<T> extends Option implements Serializable {

    @JSONField(name = "curr_page")
    public int currPage;  // Current page (at 1)
    @JSONField(name = "total_page")
    public int totalPage; // Total page (at 1)
    /**
     * total (length of {@link #list})
     */
    @JSONField(alternateNames = {"total", "count"}, name = "total")
    public int total;

    /**
     * Real list
     */
    @JSONField(name = "list")
    public List<T> list = new ArrayList<>();

    /**
     * Builder whose zero fields mean unset. build turns a zero currPage or totalPage into 1 and a
     * zero total into the list size.
     */
    public static class PagedBeanBuilder<T> {
        int currPage = 0;
        int totalPage = 0;
        int total = 0;
        List<T> list;
        

        public PagedBeanBuilder<T> setCurrPage(int currPage) {
            this.currPage = currPage;
            return this;
        }
        public PagedBeanBuilder<T> setList(List<T> list) {
            this.list = list;
            return this;
        }
        public PagedBeanBuilder<T> setTotal(int total) {
            this.total = total;
            return this;
        }
        public PagedBeanBuilder<T> setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        public PagedBean<T> build() {
            // For example, setList with 5 items and nothing else builds currPage 1, totalPage 1,
            // total 5. When total is zero, list must be set, because its size is read.
            if (currPage == 0) {
                currPage = 1;
            }
            if (totalPage == 0) {
                totalPage = 1;
            }
            if (total == 0){
                total = list.size();
            }
            PagedBean<T> bean = new PagedBean<>();
            bean.currPage = currPage;
            bean.totalPage = totalPage;
            bean.total = total;
            // The list passed to setList becomes the bean's list, replacing the field's default
            // empty list.
            bean.list = list;
            return bean;
        }
    }
}
