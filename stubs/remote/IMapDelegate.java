// Stand-in for the map kit's map delegate as the fragment delegate hands it over (Huawei Map Kit, not served; the map renderer is a device service).
package remote;

public interface IMapDelegate extends mapservice.IMapDelegate {
}
