/*
 * Named group of Room2 entries whose identity is its name alone. equals and hashCode compare only
 * the name, so two buildings with the same name but different rooms count as equal. An empty or
 * null name is shown as fixed placeholder text.
 */
package app.model;

import app.common.NamedItem;

import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

public class Building implements NamedItem {

    private String name;
    private List<Room2> rooms;

    public List<Room2> getRooms() {
        return rooms;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRooms(List<Room2> rooms) {
        this.rooms = rooms;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Building building = (Building) o;
        return Objects.equals(name, building.name);
    }

    @Override
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "Без этажа";
        }
        return name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
