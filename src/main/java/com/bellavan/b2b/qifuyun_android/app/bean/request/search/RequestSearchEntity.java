package com.bellavan.b2b.qifuyun_android.app.bean.request.search;

/**
 * 注释：搜索请求参数
 * The store list sends token, contentType, content, city, currentPage and clickType; the goods
 * list sends search, clickType, fitCarTypeId, brandid, page and pageSize. Unset fields stay null
 * and are left out of the JSON.
 */

public class RequestSearchEntity {

    private String token;
    private String contentType;
    private String content;
    private String city;
    private String currentPage;
    private String clickType;
    private String search;
    private String fitCarTypeId;
    private String brandid;
    private Integer page;
    private Integer pageSize;

    public void setToken(String token) {
        this.token = token;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setFitCarTypeId(String fitCarTypeId) {
        this.fitCarTypeId = fitCarTypeId;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
