/*
 * Immutable list entry made of a display name, a text and a drawable resource id.
 */
package sj.omegle.lkgoe.obj;

public class Obj {

    public final String name, text;
    public final int photo;

    public Obj(String name, String text, int photo) {
        this.name = name;
        this.text = text;
        this.photo = photo;
    }

}
