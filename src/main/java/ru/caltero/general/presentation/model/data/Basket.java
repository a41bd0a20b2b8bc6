/*
 * Keeps payment items in a tree indexed account, then product, then service, so each service of a
 * product under an account holds at most one item. addItem builds the nested maps on demand, the
 * getItems overloads flatten the tree level by level, getTotal sums over all items, and clear
 * drops one account's branch.
 */
package ru.caltero.general.presentation.model.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

public class Basket {
    /**
     * Lookups at every level rely on the key classes' equals and hashCode, since plain HashMaps
     * are used.
     */
    private Map<Account, Map<Product, Map<Service, Item>>> mBasket = new HashMap<>();

    public void addItem(Item item) {
        Map<Product, Map<Service, Item>> productMap = mBasket.get(item.getAccount());
        if (productMap == null) {
            productMap = new HashMap<>();
            mBasket.put(item.getAccount(), productMap);
        }
        Map<Service, Item> serviceMap = productMap.get(item.getProduct());
        if (serviceMap == null) {
            serviceMap = new HashMap<>();
            productMap.put(item.getProduct(), serviceMap);
        }
        // A second item with the same account, product and service replaces the first: adding 100
        // and then 30 for one service leaves only the 30.
        serviceMap.put(item.getService(), item);
    }

    public List<Item> getItems() {
        List<Item> result = new ArrayList<>();
        for (Account account : mBasket.keySet()) {
            result.addAll(getItems(account));
        }
        return result;
    }

    public List<Item> getItems(Account account) {
        List<Item> result = new ArrayList<>();
        Map<Product, Map<Service, Item>> productMap = mBasket.get(account);
        if (productMap == null) {
            return result;
        }
        for (Product product : productMap.keySet()) {
            result.addAll(getItems(account, product));
        }

        return result;
    }

    public List<Item> getItems(Account account, Product product) {
        List<Item> result = new ArrayList<>();
        Map<Product, Map<Service, Item>> productMap = mBasket.get(account);
        if (productMap == null) {
            return result;
        }
        Map<Service, Item> serviceMap = productMap.get(product);
        if (serviceMap == null) {
            return result;
        }
        // Order follows product.getServices(), and stored items whose service is absent from that
        // list are not returned.
        for (Service service : product.getServices()) {
            Item item = serviceMap.get(service);
            if (item != null) {
                result.add(item);
            }

        }

        return result;
    }

    /**
     * Returns null when any of the three levels has no entry.
     */
    public Item getItem(Account account, Product product, Service service) {
        Map<Product, Map<Service, Item>> productMap = mBasket.get(account);
        if (productMap == null) {
            return null;
        }
        Map<Service, Item> serviceMap = productMap.get(product);
        if (serviceMap == null) {
            return null;
        }

        return serviceMap.get(service);
    }

    /**
     * Counts every stored item whether enabled or not: items of 100 and 50 give 150.
     */
    public double getTotal() {
        double total = 0;
        for (Item item : getItems()) {
            total += item.getAmount();
        }
        return total;
    }

    public void clear(Account account) {
        for (Map.Entry<Account, Map<Product, Map<Service, Item>>> accountMapEntry : mBasket.entrySet()) {
            // Matching uses isSame rather than map equality, so an account object that is not
            // equal to the stored key can still clear that key's branch.
            if (accountMapEntry.getKey().isSame(account)) {
                mBasket.remove(accountMapEntry.getKey());
                // Leaving the loop right after removal matters, because advancing the entry-set
                // iterator after removing through the map would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    @Getter
    @Setter
    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    public static class Item {
        private Account mAccount;

        private Product mProduct;

        private Service mService;

        private double mAmount;

        private boolean mIsEnabled;
    }
}
