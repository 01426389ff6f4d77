package sj.omegle.lkgoe;

import java.util.ArrayList;
import java.util.Collections;

import sj.omegle.lkgoe.obj.Obj;

public class Hub {

    public static ArrayList<Obj> getItems() {

        ArrayList<Obj> list = new ArrayList<>();

        list.add(new Obj("SOPHIE","Hey!",R.drawable.photo1));

        list.add(new Obj("SCARLETT","I am 26 years old",R.drawable.photo2));

        list.add(new Obj("DAISY","Only recently here",R.drawable.photo3));

        list.add(new Obj("LOLA","Write!",R.drawable.photo4));

        list.add(new Obj("MEGAN","To the cinema",R.drawable.photo5));

        list.add(new Obj("JASMINE","Bla bla)",R.drawable.photo6));

        Collections.shuffle(list);

        return list;

    }

}
