package com.model;

/**
 * The store's list settings as the server sends them (read with Gson): the filters and the sort
 * orders a store list offers, each shown by its title (AdapterForFilterStore, AdapterForOrderStore).
 */
public class MainConfig {

    public static class Filter {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class Order {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
