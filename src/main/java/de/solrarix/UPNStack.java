/*
 * Keeps a stack of StackElement values with undo and redo. Each push or pop also appends its
 * inverse to undobuffer: the marker "entfernen" for a push, or the removed element for a pop.
 * snapshot() appends a "Snapshot" marker that closes a step. undo() and redo() replay one step's
 * entries in reverse and move the inverse of each into the other buffer.
 */
package de.solrarix;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class UPNStack implements Serializable{

    private Vector stack = new Vector();
    private Vector undobuffer = new Vector();
    private Vector redobuffer = new Vector();

    /**
     * Element auf den Stack legen
     * @param se
     */
    public void push(StackElement se){
        this.stack.add(se);
        // Tells undo to pop the top element.
        this.undobuffer.add("entfernen");
    }

    /**
     * Element vom Stack nehmen
     * @return
     * @throws StackEmptyException
     */
    public StackElement pop() throws StackEmptyException{
        try{
            // On an empty stack the index is -1, so Vector throws ArrayIndexOutOfBoundsException,
            // which is turned into StackEmptyException.
            StackElement se = (StackElement) this.stack.remove(this.stack.size()-1);
            this.undobuffer.add(se);
            return se;
        }catch(ArrayIndexOutOfBoundsException aioobe){
            throw new StackEmptyException();
        }

    }

    /**
     * Stellt sicher, dass mindestens <code>min</code> Elemente auf dem Stack liegen
     * @param min
     * @throws StackEmptyException
     */
    public void pruefeElementAnzahl(int min) throws StackEmptyException{
        if (this.stack.size() < min){
            throw new StackEmptyException();
        }
    }

    public String toString(){
        int i=1;
        String Ausgabe = "";

        Iterator it = this.stack.iterator();
        while(it.hasNext()){
            Ausgabe += i++ + ":\t" + it.next() + "\n";
        }

        return Ausgabe;
    }

    public void snapshot(String grund){
        this.undobuffer.add("Snapshot");
        // A new action discards whatever could be redone, while undo and redo steps keep it.
        if(!grund.equals("UnDo") && !grund.equals("ReDo")){
            this.redobuffer.clear();
        }
    }

    public void undo() throws StackEmptyException{

        if(this.undobuffer.size() == 0){
            throw new StackEmptyException("Undo nicht möglich");
        }

        Object obj;

        Object snap = null;
        try{

            // Takes the marker that closes the latest step, then reverses entries back to and
            // including the previous "Snapshot". For example, after push(a) and snapshot, undo
            // pops a and leaves redobuffer as a, "Snapshot".
            snap = this.undobuffer.remove(this.undobuffer.size()-1);
            while(!(obj = this.undobuffer.remove(this.undobuffer.size()-1)).equals("Snapshot")){
                if(obj.equals("entfernen")){
                    this.redobuffer.add(this.stack.remove(this.stack.size()-1));
                }else{
                    this.stack.add(obj);
                    this.redobuffer.add("entfernen");
                }
            }




        }catch(ArrayIndexOutOfBoundsException e){
        }finally{
            // Runs even when the buffer empties before a second marker is found, so redobuffer
            // still gets its closing marker.
            this.redobuffer.add(snap);
        }

    }

    public void redo() throws StackEmptyException{
        if(this.redobuffer.size() == 0){
            throw new StackEmptyException("Redo nicht möglich");
        }

        Object obj;

        try{

            // Drops the closing marker that undo left.
            this.redobuffer.remove(this.redobuffer.size()-1);

            while(!(obj = this.redobuffer.remove(this.redobuffer.size()-1)).equals("Snapshot")){
                if(obj.equals("entfernen")){
                    this.undobuffer.add(this.stack.remove(this.stack.size()-1));
                }else{
                    this.stack.add(obj);
                    this.undobuffer.add("entfernen");
                }
            }
            this.redobuffer.add("Snapshot");
        }catch(ArrayIndexOutOfBoundsException aioobe){}
    }

    public void clear(){
        try{
        while(true){
        // Each pop lands in undobuffer, so a clear followed by snapshot can be undone as one step.
        this.pop();
            }
        }catch(StackEmptyException see){
            return;
        }
    }

}
