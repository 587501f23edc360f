package oracle.jdeveloper.faces.model;

public interface FacesConfigExtension
{
}
