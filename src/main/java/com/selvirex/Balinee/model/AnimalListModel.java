package com.selvirex.Balinee.model;

/**
 * One animal type or breed of the animal masters: its id and its name.
 */
public class AnimalListModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
