// Stand-in for the Baidu search SDK's SuggestionSearchOption.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String city;
    String keyword;
    boolean cityLimit;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption citylimit(Boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }
}
