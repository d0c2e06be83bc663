// Stand-in for Realm 1.x's RealmObject (io.realm: the 1.x library with its bytecode transformer and native store is
// not served, see RealmConfiguration): the base of the stored models. With no store, no object is managed: a model
// keeps its values in its own fields.
package io.realm;

public abstract class RealmObject {
}
