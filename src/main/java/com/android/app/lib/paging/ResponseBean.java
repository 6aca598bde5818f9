/*
 * Generic fastjson wrapper for an API response: a numeric code, a message and a typed payload,
 * where code 0 means success. Alternate JSON keys are accepted, so msg or message fills the
 * message and data, result or results fills the payload. ResponseBeanBuilder assembles a response
 * whose payload is a PagedBean built from a list and paging numbers.
 */
package com.android.app.lib.paging;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Common response wrapper for every api
 */
public class ResponseBean<T> implements  Serializable {

    /**
     * Code
     */
    @JSONField(name = "code")
    public int code = 0;
    /**
     * Message (msg)
     */
    @JSONField(alternateNames = {"message", "msg"}, name = "msg")
    public String message = "";
    /**
     * Data
     */
    @JSONField(alternateNames = {"data", "result", "results"}, name = "data")
    public T data = null;

    /**
     * whether it is a success bean
     * @return true when code is 0
     */
    public boolean isSuccess(){
        return code == 0;
    }

    @Override
    public String toString() {
        return "ResponseBean{" +
                "code=" + code +
                ", msg='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Produces a ResponseBean that keeps the default code 0, so isSuccess is true, with a
     * PagedBean payload.
     */
    public static class ResponseBeanBuilder<T> {
        int currPage = 0;
        int totalPage = 0;
        int total = 0;
        private List<T> list;

        public ResponseBeanBuilder<T> setList(List<T> list) {
            this.list = list;
            return this;
        }

        /**
         * Appends to the current list, creating it on first use. The raw List parameter is not
         * checked against T.
         */
        public ResponseBeanBuilder<T> addList(List list){
            if(this.list == null){
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            return this;
        }

        public ResponseBeanBuilder<T> setCurrPage(int currPage) {
            this.currPage = currPage;
            return this;
        }

        public ResponseBeanBuilder<T> setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        public ResponseBeanBuilder<T> setTotal(int total) {
            this.total = total;
            return this;
        }

        public ResponseBean<PagedBean<T>> build(){
            // A missing list becomes empty, so PagedBeanBuilder can read its size.
            if (list == null){
                list = new ArrayList<>();
            }
            ResponseBean<PagedBean<T>> bb = new ResponseBean<>();
            // totalPage and total are left for PagedBeanBuilder, which turns zeros into 1 and the
            // list size. For example, addList with 3 items then build gives page 1 of 1 with total
            // 3.
            if (currPage == 0){
                currPage = 1;
            }
            bb.data = new PagedBean.PagedBeanBuilder<T>()
                    .setCurrPage(currPage)
                    .setTotalPage(totalPage)
                    .setTotal(total)
                    .setList(list)
                    .build();
            return bb;
        }
    }
}
