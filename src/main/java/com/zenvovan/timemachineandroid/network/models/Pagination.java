/*
 * Paging data read from list responses: the total count, the page size and the current page
 * number.
 */
package com.zenvovan.timemachineandroid.network.models;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    public int total;

    @SerializedName("per_page")
    public int perPage;

    @SerializedName("current_page")
    public int currentPage;

}
