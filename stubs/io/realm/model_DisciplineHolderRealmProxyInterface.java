// Stand-in for the interface that Realm's annotation processor generates for model.DisciplineHolder: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface model_DisciplineHolderRealmProxyInterface {
    public model.Discipline realmGet$discipline();
    public void realmSet$discipline(model.Discipline value);
}
