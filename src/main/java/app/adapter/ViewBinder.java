package app.adapter;

public abstract class ViewBinder{

}
